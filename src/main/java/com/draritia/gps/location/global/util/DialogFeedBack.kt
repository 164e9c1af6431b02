/*
 * Shows a feedback dialog over an activity and turns the entered text into a mail draft. While the
 * dialog is open, the activity's soft input mode is set to adjust nothing. Cancelling, or
 * submitting non-blank text, restores adjust-resize. Blank input only shows a toast and keeps the
 * dialog open. Otherwise the text is URL-encoded into a mailto URI, offered through a chooser, and
 * the dialog is dismissed.
 */
package com.draritia.gps.location.global.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Shader.TileMode
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.draritia.gps.location.global.R

object DialogFeedBack {
    fun showDialog(context: Activity) {
        // Define the dialog
        val dialog = Dialog(context)
        // This is set on the activity's window, not the dialog's, so it persists until one of the
        // two buttons resets it.
        context.window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_feed_back)

        // Back presses and outside touches cannot close the dialog, so the two buttons are its
        // only exits.
        dialog.setCancelable(false)

        // Set dialog width and height
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Set background Transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()

        // Set on click event
        val buttonSubmit = dialog.findViewById<TextView>(R.id.buttonSubmitFeedBack)
        val buttonCancel = dialog.findViewById<TextView>(R.id.textViewCancelDialogFeedBack)
        val editTextFeedBack = dialog.findViewById<EditText>(R.id.inputFeedBack)
        buttonCancel.setOnClickListener {
            context.window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
            hideDialog(dialog)
        }

        customTextGradientColor(buttonCancel)

        buttonSubmit.setOnClickListener {
            handleFeedback(dialog, editTextFeedBack.text.toString().trim(), context)
            // Skipped while blank feedback leaves the dialog open.
            if (!dialog.isShowing) context.window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun handleFeedback(dialog: Dialog, feedBack: String, context: Context) {
        // The caller trims the input first, so whitespace-only feedback counts as blank here.
        if (feedBack.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.dialog_Feedback_not_be_blank), Toast.LENGTH_SHORT).show()
        } else {
            val to = "feedback@mail.example"
            // Uri.encode escapes the body so that spaces, ampersands or newlines cannot break the
            // query string. The subject is inserted as written.
            val email = "mailto:$to?subject=Feedback for GPS Tracker&body=${Uri.encode(feedBack)}"
            val uri = Uri.parse(email)
            val mIntent = Intent(Intent.ACTION_SENDTO)
            mIntent.data = uri

            context.startActivity(Intent.createChooser(mIntent, context.getString(R.string.home_activity_send_mail)))
            dialog.dismiss()
        }
    }

    private fun hideDialog(dialog: Dialog) {
        dialog.cancel()
    }

    private fun customTextGradientColor(textView: TextView) {
        // The gradient width comes from measuring a fixed sample string with the view's paint, not
        // the label's own text, so the color span does not follow the label's length.
        val textWidth: Float = textView.paint.measureText("Tianjin, China")

        // The colors run diagonally from the top-left corner to that width and the text size, and
        // CLAMP extends the end color beyond that point.
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            textWidth,
            textView.textSize,
            intArrayOf(Color.parseColor("#FF6610"), Color.parseColor("#F2960C")),
            null,
            TileMode.CLAMP
        )

        textView.paint.shader = textShader
    }
}
