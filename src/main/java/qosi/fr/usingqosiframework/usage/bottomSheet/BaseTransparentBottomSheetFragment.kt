/*
 * Gives bottom sheet fragments a base whose sheet container gets a transparent background each
 * time the dialog is shown, so the subclass layout alone defines what is visible behind the
 * content.
 */
package qosi.fr.usingqosiframework.usage.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseTransparentBottomSheetFragment :
    BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            (dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
                .setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }
}
