/*
 * Binds the info screen's inflated layout, with a ScrollView root, to one object of typed,
 * non-null view references. `inflate` builds the view tree, and `bind` looks up each of the
 * sixteen views by ID in a fixed order, so a layout missing any of them fails at bind time instead
 * of later at first use. Instances keep only the references they were built with and share no
 * state.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

/**
 * Every field is required here. Unlike the home test-tab binding, this class has no nullable
 * members.
 */
public final class FragmentInfoBinding implements ViewBinding {
    /**
     * The view passed to `bind`, cast to ScrollView. `getRoot` returns it.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView challengeLinkText;
    /**
     * Typed as TextView, so callers get the TextView API for it whatever its name suggests.
     */
    @NonNull
    public final TextView ivBackgroundTestScheduler;
    /**
     * These five RelativeLayout fields are exposed as containers. Any child views that are not
     * listed as fields must still be found by ID from these.
     */
    @NonNull
    public final RelativeLayout rlBackground;
    @NonNull
    public final RelativeLayout rlDl;
    @NonNull
    public final RelativeLayout rlLatency;
    @NonNull
    public final RelativeLayout rlQuick;
    @NonNull
    public final RelativeLayout rlUl;
    @NonNull
    public final TextView tvChallengeTest;
    @NonNull
    public final TextView tvCrowdsource;
    @NonNull
    public final TextView tvMsgBackgroundTest;
    @NonNull
    public final TextView tvMsgChallengeTest;
    @NonNull
    public final TextView tvMsgCrowdsource;
    @NonNull
    public final TextView tvMsgQuick;
    @NonNull
    public final TextView tvMsgRepeatedTest;
    @NonNull
    public final TextView tvQuick;
    @NonNull
    public final TextView tvRepeatedTest;

    /**
     * Private, so instances come only from `bind`. Each argument has already been checked non-null
     * by the time it gets here.
     */
    private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull TextView challengeLinkText,
                                @NonNull TextView ivBackgroundTestScheduler, @NonNull RelativeLayout rlBackground,
                                @NonNull RelativeLayout rlDl, @NonNull RelativeLayout rlLatency,
                                @NonNull RelativeLayout rlQuick, @NonNull RelativeLayout rlUl,
                                @NonNull TextView tvChallengeTest, @NonNull TextView tvCrowdsource,
                                @NonNull TextView tvMsgBackgroundTest, @NonNull TextView tvMsgChallengeTest,
                                @NonNull TextView tvMsgCrowdsource, @NonNull TextView tvMsgQuick,
                                @NonNull TextView tvMsgRepeatedTest, @NonNull TextView tvQuick,
                                @NonNull TextView tvRepeatedTest) {
        this.rootView = rootView;
        this.challengeLinkText = challengeLinkText;
        this.ivBackgroundTestScheduler = ivBackgroundTestScheduler;
        this.rlBackground = rlBackground;
        this.rlDl = rlDl;
        this.rlLatency = rlLatency;
        this.rlQuick = rlQuick;
        this.rlUl = rlUl;
        this.tvChallengeTest = tvChallengeTest;
        this.tvCrowdsource = tvCrowdsource;
        this.tvMsgBackgroundTest = tvMsgBackgroundTest;
        this.tvMsgChallengeTest = tvMsgChallengeTest;
        this.tvMsgCrowdsource = tvMsgCrowdsource;
        this.tvMsgQuick = tvMsgQuick;
        this.tvMsgRepeatedTest = tvMsgRepeatedTest;
        this.tvQuick = tvQuick;
        this.tvRepeatedTest = tvRepeatedTest;
    }

    /**
     * Returns the ScrollView root, which is detached after `inflate(inflater)` or after `inflate`
     * with attachToParent set to false.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since the attach step calls
     * `parent.addView` on it.
     */
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach false keeps `inflate`'s return value as the layout's own root,
        // which `bind` needs to cast to ScrollView. Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds all sixteen views in declaration order, then casts the root. A missing view produces
     * NullPointerException and a root of the wrong type produces ClassCastException.
     */
    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        // Holds the most recent ID being looked up. After a break, it is exactly the one whose
        // lookup returned null.
        int id;
        missingId: {
            // Lookups run in field order, and only the first missing ID is reported. Example: if
            // rl_dl and tv_quick are both absent, the error names rl_dl, because its lookup comes
            // first.
            id = R.id.challenge_link_text;
            TextView challengeLinkText = ViewBindings.findChildViewById(rootView, id);
            if (challengeLinkText == null) {
                break missingId;
            }

            id = R.id.iv_background_test_scheduler;
            TextView ivBackgroundTestScheduler = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundTestScheduler == null) {
                break missingId;
            }

            id = R.id.rl_background;
            RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
            if (rlBackground == null) {
                break missingId;
            }

            id = R.id.rl_dl;
            RelativeLayout rlDl = ViewBindings.findChildViewById(rootView, id);
            if (rlDl == null) {
                break missingId;
            }

            id = R.id.rl_latency;
            RelativeLayout rlLatency = ViewBindings.findChildViewById(rootView, id);
            if (rlLatency == null) {
                break missingId;
            }

            id = R.id.rl_quick;
            RelativeLayout rlQuick = ViewBindings.findChildViewById(rootView, id);
            if (rlQuick == null) {
                break missingId;
            }

            id = R.id.rl_ul;
            RelativeLayout rlUl = ViewBindings.findChildViewById(rootView, id);
            if (rlUl == null) {
                break missingId;
            }

            id = R.id.tv_challenge_test;
            TextView tvChallengeTest = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengeTest == null) {
                break missingId;
            }

            id = R.id.tv_crowdsource;
            TextView tvCrowdsource = ViewBindings.findChildViewById(rootView, id);
            if (tvCrowdsource == null) {
                break missingId;
            }

            id = R.id.tv_msg_background_test;
            TextView tvMsgBackgroundTest = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgBackgroundTest == null) {
                break missingId;
            }

            id = R.id.tv_msg_challenge_test;
            TextView tvMsgChallengeTest = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgChallengeTest == null) {
                break missingId;
            }

            id = R.id.tv_msg_crowdsource;
            TextView tvMsgCrowdsource = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgCrowdsource == null) {
                break missingId;
            }

            id = R.id.tv_msg_quick;
            TextView tvMsgQuick = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgQuick == null) {
                break missingId;
            }

            id = R.id.tv_msg_repeated_test;
            TextView tvMsgRepeatedTest = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgRepeatedTest == null) {
                break missingId;
            }

            id = R.id.tv_quick;
            TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
            if (tvQuick == null) {
                break missingId;
            }

            id = R.id.tv_repeated_test;
            TextView tvRepeatedTest = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatedTest == null) {
                break missingId;
            }

            // The ScrollView cast happens only after every lookup has succeeded, so a wrong root
            // type shows up as ClassCastException and never as a missing-view error.
            return new FragmentInfoBinding((ScrollView) rootView, challengeLinkText, ivBackgroundTestScheduler,
                    rlBackground, rlDl, rlLatency, rlQuick, rlUl, tvChallengeTest, tvCrowdsource,
                    tvMsgBackgroundTest, tvMsgChallengeTest, tvMsgCrowdsource, tvMsgQuick, tvMsgRepeatedTest, tvQuick,
                    tvRepeatedTest);
        }
        // Only a break can reach this point. The int ID is turned into its package:id/entry name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
