/*
 * Shows the about text in a TextView with its web links, email addresses and phone numbers made
 * clickable, and sets the host toolbar's title.
 */
package qosi.fr.usingqosiframework.ui.info

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import qosi.fr.usingqosiframework.R
import melnenix.Utils.KeyFetcher

class InfoFragment : Fragment() {
    companion object {
        /**
         * Returns a plain instance; no arguments are set.
         */
        fun newInstance() = InfoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Hard cast: hosting this fragment in any activity other than InfoActivity throws
        // ClassCastException.
        val activity = activity as InfoActivity
        activity.changeToolbarItems(true, getString(R.string.info));
        val mView = inflater.inflate(R.layout.fragment_info, container, false)
        val textView: TextView = mView?.findViewById<View>(R.id.challenge_link_text) as TextView
        textView.text = KeyFetcher.aboutUs
        Linkify.addLinks(textView, Linkify.ALL)
        return mView
    }
}
