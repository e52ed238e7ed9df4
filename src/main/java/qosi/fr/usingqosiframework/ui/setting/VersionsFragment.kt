/*
 * Shows the version screen: onCreateView sets the toolbar title, inflates the layout without view
 * binding and keeps a reference to the version text view, and onActivityCreated then fills that
 * view with fixed text.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.home.BottomHomeActivity

class VersionsFragment : Fragment() {

    companion object {
        fun newInstance() = VersionsFragment()
    }

    lateinit var mView: View
    var appVersionTv: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as BottomHomeActivity).changeToolbarItems(true, getString(
            R.string.version
        ))
        mView = inflater.inflate(R.layout.fragment_versions, container, false)
        appVersionTv = mView.findViewById(R.id.tv_app_version_tv)
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the literal text "v5.0.19   121", joined with three spaces; nothing is read from
        // package info. The safe call skips the update if the view was not found.
        appVersionTv?.text = "v5.0.19" + "   " + 121
    }

}
