/*
 * Wraps an inflated home test-tab layout in one object that holds typed references to its views,
 * so callers don't each have to look views up by ID. The layout is inflated (or an existing root
 * is passed in), and `bind` then finds each view under the root. It fails at once on the first
 * required view that is missing. Four views are optional and are stored as null when absent. The
 * view with ID test_buttons_layout_with_reminder is not kept as a raw view: it goes through its
 * own nested binding, and that binding object is stored. Nothing is shared between instances, and
 * each instance only keeps the references it was built with.
 */
package qosi.fr.usingqosiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qosi.fr.usingqosiframework.R;

/**
 * Instances come only from `bind`, directly or through either `inflate`, so every non-null field
 * was checked against the root view when the object was built.
 */
public final class FragmentHomeTabTestBinding implements ViewBinding {
    /**
     * The same object that was passed to `bind`, cast to ConstraintLayout. It is exposed only
     * through `getRoot`.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout containerRadioGroup;
    /**
     * Guidelines draw nothing and only position other views, yet `bind` treats all three as
     * required, so removing one from the layout makes binding throw.
     */
    @NonNull
    public final Guideline guidelineBottomBtn;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final Guideline guidelineTopBtn;
    /**
     * A ConstraintLayout Group helper. In ConstraintLayout, setting a Group's visibility also
     * applies to the views it references in the layout, so callers can show or hide that set
     * through this single field.
     */
    @NonNull
    public final Group idDriveOptionsGroup;
    @NonNull
    public final FrameLayout idGoogleMapContainer;
    @NonNull
    public final FrameLayout idHuaweiMapTestContainer;
    @NonNull
    public final AppCompatButton idLaunchTestBtn;
    /**
     * A Barrier helper. It is required like any view, even though it only affects how others are
     * placed.
     */
    @NonNull
    public final Barrier idMaxOptionBarrier;
    @NonNull
    public final TextView idRelCountNumber;
    @NonNull
    public final TextView idRelCounterTitle;
    @NonNull
    public final TextView idRelIntervalNumber;
    @NonNull
    public final LinearLayout idRelIntervalNumberBloc;
    @NonNull
    public final TextView idRelIntervalTitle;
    /**
     * Typed as plain View, as is its remove counterpart, so callers get only the base View API
     * unless they cast.
     */
    @NonNull
    public final View idTestCountBtnAdd;
    @NonNull
    public final View idTestCountBtnRemove;
    /**
     * Three separate fields, one per container ID, rather than a collection. Code that loops over
     * them has to list all three itself.
     */
    @NonNull
    public final ConstraintLayout idTestDriveOptionsContainer0;
    @NonNull
    public final ConstraintLayout idTestDriveOptionsContainer1;
    @NonNull
    public final ConstraintLayout idTestDriveOptionsContainer2;
    @NonNull
    public final View idTestIntervalBtnAdd;
    @NonNull
    public final View idTestIntervalBtnRemove;
    @NonNull
    public final TextView idTestMaxDuractionResultTv;
    @NonNull
    public final TextView idTestMaxDuractionTv;
    @NonNull
    public final TextView idTestMaxTrafficResultTv;
    @NonNull
    public final TextView idTestMaxTrafficTv;
    @NonNull
    public final TextView idTestTypeTitle;
    @NonNull
    public final TextView idTestTypeTv;
    @NonNull
    public final ImageView imageView;
    /**
     * May be null, as may progressLayout, progressText and testText, because `bind` stores
     * whatever the lookup returns without checking. Callers must null-check these four before use.
     */
    @Nullable
    public final ProgressBar progressBar;
    @Nullable
    public final LinearLayout progressLayout;
    @Nullable
    public final TextView progressText;
    /**
     * Holds a nested binding, not a View. To reach the included layout's root view, callers go
     * through that binding's `getRoot`.
     */
    @NonNull
    public final TestButtonsLayoutHomeUiBinding testButtonsLayoutWithReminder;
    @Nullable
    public final TextView testText;

    /**
     * Private, so the only way in is `bind`. It stores each reference exactly as given and does no
     * checks of its own.
     */
    private FragmentHomeTabTestBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RelativeLayout containerRadioGroup,
                                      @NonNull Guideline guidelineBottomBtn, @NonNull Guideline guidelineMiddle,
                                      @NonNull Guideline guidelineTopBtn, @NonNull Group idDriveOptionsGroup,
                                      @NonNull FrameLayout idGoogleMapContainer,
                                      @NonNull FrameLayout idHuaweiMapTestContainer,
                                      @NonNull AppCompatButton idLaunchTestBtn,
                                      @NonNull Barrier idMaxOptionBarrier, @NonNull TextView idRelCountNumber,
                                      @NonNull TextView idRelCounterTitle, @NonNull TextView idRelIntervalNumber,
                                      @NonNull LinearLayout idRelIntervalNumberBloc,
                                      @NonNull TextView idRelIntervalTitle, @NonNull View idTestCountBtnAdd,
                                      @NonNull View idTestCountBtnRemove,
                                      @NonNull ConstraintLayout idTestDriveOptionsContainer0,
                                      @NonNull ConstraintLayout idTestDriveOptionsContainer1,
                                      @NonNull ConstraintLayout idTestDriveOptionsContainer2,
                                      @NonNull View idTestIntervalBtnAdd, @NonNull View idTestIntervalBtnRemove,
                                      @NonNull TextView idTestMaxDuractionResultTv,
                                      @NonNull TextView idTestMaxDuractionTv,
                                      @NonNull TextView idTestMaxTrafficResultTv,
                                      @NonNull TextView idTestMaxTrafficTv, @NonNull TextView idTestTypeTitle,
                                      @NonNull TextView idTestTypeTv, @NonNull ImageView imageView,
                                      @Nullable ProgressBar progressBar, @Nullable LinearLayout progressLayout,
                                      @Nullable TextView progressText,
                                      @NonNull TestButtonsLayoutHomeUiBinding testButtonsLayoutWithReminder,
                                      @Nullable TextView testText) {
        this.rootView = rootView;
        this.containerRadioGroup = containerRadioGroup;
        this.guidelineBottomBtn = guidelineBottomBtn;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineTopBtn = guidelineTopBtn;
        this.idDriveOptionsGroup = idDriveOptionsGroup;
        this.idGoogleMapContainer = idGoogleMapContainer;
        this.idHuaweiMapTestContainer = idHuaweiMapTestContainer;
        this.idLaunchTestBtn = idLaunchTestBtn;
        this.idMaxOptionBarrier = idMaxOptionBarrier;
        this.idRelCountNumber = idRelCountNumber;
        this.idRelCounterTitle = idRelCounterTitle;
        this.idRelIntervalNumber = idRelIntervalNumber;
        this.idRelIntervalNumberBloc = idRelIntervalNumberBloc;
        this.idRelIntervalTitle = idRelIntervalTitle;
        this.idTestCountBtnAdd = idTestCountBtnAdd;
        this.idTestCountBtnRemove = idTestCountBtnRemove;
        this.idTestDriveOptionsContainer0 = idTestDriveOptionsContainer0;
        this.idTestDriveOptionsContainer1 = idTestDriveOptionsContainer1;
        this.idTestDriveOptionsContainer2 = idTestDriveOptionsContainer2;
        this.idTestIntervalBtnAdd = idTestIntervalBtnAdd;
        this.idTestIntervalBtnRemove = idTestIntervalBtnRemove;
        this.idTestMaxDuractionResultTv = idTestMaxDuractionResultTv;
        this.idTestMaxDuractionTv = idTestMaxDuractionTv;
        this.idTestMaxTrafficResultTv = idTestMaxTrafficResultTv;
        this.idTestMaxTrafficTv = idTestMaxTrafficTv;
        this.idTestTypeTitle = idTestTypeTitle;
        this.idTestTypeTv = idTestTypeTv;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.testButtonsLayoutWithReminder = testButtonsLayoutWithReminder;
        this.testText = testText;
    }

    /**
     * Returns the root the binding was built from. After `inflate(inflater)` it is not attached to
     * any parent, so callers must add it themselves, for example by returning it from a fragment's
     * view-creation callback.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attach, so the root is built
     * without layout params taken from a container.
     */
    @NonNull
    public static FragmentHomeTabTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null: the attach step calls
     * `parent.addView`, which throws NullPointerException on null. With a parent and false, the
     * parent only informs inflation and the root stays detached.
     */
    @NonNull
    public static FragmentHomeTabTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards. With attach
        // true, LayoutInflater would return the parent instead of the inflated root, and `bind`
        // would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.fragment_home_tab_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing required view, and ClassCastException
     * if rootView is not a ConstraintLayout. The optional views never cause a failure.
     */
    @NonNull
    public static FragmentHomeTabTestBinding bind(@NonNull View rootView) {
        // Holds the ID of the required view being looked up. After a break, the code after the
        // block reads it to say which view was missing.
        int id;
        // Every required lookup that comes back null breaks out of this labeled block. The block
        // only ends normally by returning the finished binding, so any code after it runs only on
        // failure.
        missingId: {
            // Each ID is written into `id` before its lookup. Example: if the layout lacks
            // id_launch_test_btn, the first seven lookups pass, `id` becomes that ID, its lookup
            // returns null, and the error names it. Any later missing views go unreported.
            id = R.id.container_radio_group;
            RelativeLayout containerRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (containerRadioGroup == null) {
                break missingId;
            }

            id = R.id.guideline_bottom_btn;
            Guideline guidelineBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottomBtn == null) {
                break missingId;
            }

            id = R.id.guideline_middle;
            Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.guideline_top_btn;
            Guideline guidelineTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTopBtn == null) {
                break missingId;
            }

            id = R.id.id_drive_options_group;
            Group idDriveOptionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (idDriveOptionsGroup == null) {
                break missingId;
            }

            id = R.id.id_google_map_container;
            FrameLayout idGoogleMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (idGoogleMapContainer == null) {
                break missingId;
            }

            id = R.id.id_huawei_map_test_container;
            FrameLayout idHuaweiMapTestContainer = ViewBindings.findChildViewById(rootView, id);
            if (idHuaweiMapTestContainer == null) {
                break missingId;
            }

            id = R.id.id_launch_test_btn;
            AppCompatButton idLaunchTestBtn = ViewBindings.findChildViewById(rootView, id);
            if (idLaunchTestBtn == null) {
                break missingId;
            }

            id = R.id.id_max_option_barrier;
            Barrier idMaxOptionBarrier = ViewBindings.findChildViewById(rootView, id);
            if (idMaxOptionBarrier == null) {
                break missingId;
            }

            id = R.id.id_rel_count_number;
            TextView idRelCountNumber = ViewBindings.findChildViewById(rootView, id);
            if (idRelCountNumber == null) {
                break missingId;
            }

            id = R.id.id_rel_counter_title;
            TextView idRelCounterTitle = ViewBindings.findChildViewById(rootView, id);
            if (idRelCounterTitle == null) {
                break missingId;
            }

            id = R.id.id_rel_interval_number;
            TextView idRelIntervalNumber = ViewBindings.findChildViewById(rootView, id);
            if (idRelIntervalNumber == null) {
                break missingId;
            }

            id = R.id.id_rel_interval_number_bloc;
            LinearLayout idRelIntervalNumberBloc = ViewBindings.findChildViewById(rootView, id);
            if (idRelIntervalNumberBloc == null) {
                break missingId;
            }

            id = R.id.id_rel_interval_title;
            TextView idRelIntervalTitle = ViewBindings.findChildViewById(rootView, id);
            if (idRelIntervalTitle == null) {
                break missingId;
            }

            id = R.id.id_test_count_btn_add;
            View idTestCountBtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (idTestCountBtnAdd == null) {
                break missingId;
            }

            id = R.id.id_test_count_btn_remove;
            View idTestCountBtnRemove = ViewBindings.findChildViewById(rootView, id);
            if (idTestCountBtnRemove == null) {
                break missingId;
            }

            id = R.id.id_test_drive_options_container_0;
            ConstraintLayout idTestDriveOptionsContainer0 = ViewBindings.findChildViewById(rootView, id);
            if (idTestDriveOptionsContainer0 == null) {
                break missingId;
            }

            id = R.id.id_test_drive_options_container_1;
            ConstraintLayout idTestDriveOptionsContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (idTestDriveOptionsContainer1 == null) {
                break missingId;
            }

            id = R.id.id_test_drive_options_container_2;
            ConstraintLayout idTestDriveOptionsContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (idTestDriveOptionsContainer2 == null) {
                break missingId;
            }

            id = R.id.id_test_interval_btn_add;
            View idTestIntervalBtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (idTestIntervalBtnAdd == null) {
                break missingId;
            }

            id = R.id.id_test_interval_btn_remove;
            View idTestIntervalBtnRemove = ViewBindings.findChildViewById(rootView, id);
            if (idTestIntervalBtnRemove == null) {
                break missingId;
            }

            id = R.id.id_test_max_duraction_result_tv;
            TextView idTestMaxDuractionResultTv = ViewBindings.findChildViewById(rootView, id);
            if (idTestMaxDuractionResultTv == null) {
                break missingId;
            }

            id = R.id.id_test_max_duraction_tv;
            TextView idTestMaxDuractionTv = ViewBindings.findChildViewById(rootView, id);
            if (idTestMaxDuractionTv == null) {
                break missingId;
            }

            id = R.id.id_test_max_traffic_result_tv;
            TextView idTestMaxTrafficResultTv = ViewBindings.findChildViewById(rootView, id);
            if (idTestMaxTrafficResultTv == null) {
                break missingId;
            }

            id = R.id.id_test_max_traffic_tv;
            TextView idTestMaxTrafficTv = ViewBindings.findChildViewById(rootView, id);
            if (idTestMaxTrafficTv == null) {
                break missingId;
            }

            id = R.id.id_test_type_title;
            TextView idTestTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTestTypeTitle == null) {
                break missingId;
            }

            id = R.id.id_test_type_tv;
            TextView idTestTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (idTestTypeTv == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Optional views: not present in every layout variant
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);

            // The optional lookups pass their IDs straight in and never touch `id`, so a missing
            // optional view cannot change which ID the error path reports.
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progress_layout);

            TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progressText);

            // Required. If it is absent, the optional views already looked up are discarded along
            // with everything else.
            id = R.id.test_buttons_layout_with_reminder;
            View testButtonsLayoutWithReminder = ViewBindings.findChildViewById(rootView, id);
            if (testButtonsLayoutWithReminder == null) {
                break missingId;
            }
            // The found view is passed to the nested binding's own `bind`, and the resulting
            // binding, not the view, becomes the field.
            TestButtonsLayoutHomeUiBinding binding_testButtonsLayoutWithReminder = TestButtonsLayoutHomeUiBinding.bind(testButtonsLayoutWithReminder);

            // Looked up after the nested binding, so this optional field is still filled in
            // whether or not the included layout also contains its own view with this ID.
            TextView testText = ViewBindings.findChildViewById(rootView, R.id.test_text);

            // The cast is not checked beforehand: a root of any other type throws
            // ClassCastException here, after all the lookups have already succeeded.
            return new FragmentHomeTabTestBinding((ConstraintLayout) rootView, containerRadioGroup,
                    guidelineBottomBtn, guidelineMiddle, guidelineTopBtn, idDriveOptionsGroup, idGoogleMapContainer,
                    idHuaweiMapTestContainer, idLaunchTestBtn, idMaxOptionBarrier, idRelCountNumber, idRelCounterTitle,
                    idRelIntervalNumber, idRelIntervalNumberBloc, idRelIntervalTitle, idTestCountBtnAdd,
                    idTestCountBtnRemove, idTestDriveOptionsContainer0, idTestDriveOptionsContainer1,
                    idTestDriveOptionsContainer2, idTestIntervalBtnAdd, idTestIntervalBtnRemove,
                    idTestMaxDuractionResultTv, idTestMaxDuractionTv, idTestMaxTrafficResultTv, idTestMaxTrafficTv,
                    idTestTypeTitle, idTestTypeTv, imageView, progressBar, progressLayout, progressText,
                    binding_testButtonsLayoutWithReminder, testText);
        }
        // Reached only through a break. `getResourceName` turns the stored int into a readable
        // name of the form package:id/entry. The local variable may share the label's name because
        // Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
