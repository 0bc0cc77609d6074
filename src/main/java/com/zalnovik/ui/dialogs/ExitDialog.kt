/*
 * Builds and shows a dark-themed confirmation dialog over MainActivity that either closes the
 * activity or simply dismisses itself. show creates the Dialog, setDefaults inflates the layout
 * and wires the three controls, and only then is it displayed.
 */
package com.zalnovik.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.ImageView
import com.zalnovik.MainActivity
import com.zalnovik.R

class ExitDialog {
    fun show(mainActivity: MainActivity) {
        val exitDialog = Dialog(mainActivity, R.style.ThemeOverlay_AppCompat_Dark)
        setDefaults(mainActivity, exitDialog)
        exitDialog.show()
    }

    private fun setDefaults(mainActivity: MainActivity, exitDialog: Dialog) {
        exitDialog.setContentView(R.layout.exit_dialog_layout)
        // A transparent window background leaves only the layout's own drawn content visible.
        exitDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val exitBtn: Button = exitDialog.findViewById(R.id.exit_button)
        // Despite its id, this image only dismisses the dialog, like stay_button.
        val stayBtn: ImageView = exitDialog.findViewById(R.id.exitbtn)
        val stayExitBtn: Button = exitDialog.findViewById(R.id.stay_button)
        // Dismissing before finish keeps the dialog's window from outliving its activity.
        exitBtn.setOnClickListener {
            exitDialog.dismiss()
            mainActivity.finish()
        }
        stayExitBtn.setOnClickListener { exitDialog.dismiss() }
        stayBtn.setOnClickListener { exitDialog.dismiss() }
    }
}
