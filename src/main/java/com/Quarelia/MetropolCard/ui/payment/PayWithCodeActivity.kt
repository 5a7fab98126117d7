/*
 * Screen where the user types a code and submits it to pay. Typing is watched by CodeTextWatcher,
 * which receives the send button, this activity and the field, and the send button's click goes to
 * SubmitCodeClickListener with the field and this activity. showResultDialog is the public entry
 * point that shows the outcome as a MessageDialog.
 */
package com.Quarelia.MetropolCard.ui.payment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.Quarelia.MetropolCard.R

import com.Quarelia.MetropolCard.ui.base.BaseActivity
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog
import app.common.core.ui.myaccount.BackClickListener
import shared.app.core.ui.payment.CodeTextWatcher
import shared.app.core.ui.payment.SubmitCodeClickListener

class PayWithCodeActivity : BaseActivity(), View.OnClickListener {
    companion object {
        const val NONE = 0
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_pay_with_code
    }

    /**
     * Success gives the dialog type 2 and failure type 3; the loading dialog is dismissed only
     * after the result dialog has been shown.
     */
    fun showResultDialog(message: String, success: Boolean) {
        val dialog = MessageDialog.newInstance(message)
        dialog.type = if (success) 2 else 3
        dialog.show(supportFragmentManager, "")
        loadingDialog().dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.paying_with_code)

        val backButton: ImageView = findViewById(R.id.codeBackButton)
        backButton.setOnClickListener(BackClickListener(this))

        val codeIcon: ImageView = findViewById(R.id.codeIcon)
        // A white color filter is applied to the code icon at runtime.
        codeIcon.setColorFilter(Color.WHITE)

        val codeEditText: EditText = findViewById(R.id.code_approval_number)
        val sendButton: Button = findViewById(R.id.code_submit_bttn)
        // Only the background is set to the disabled drawable; the button's enabled state is not
        // changed here.
        sendButton.background = resources.getDrawable(R.drawable.round_button_disabled)

        codeEditText.addTextChangedListener(CodeTextWatcher(sendButton, this, codeEditText))
        sendButton.setOnClickListener(SubmitCodeClickListener(codeEditText, this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // the code field is never bound as a property on this screen
            R.id.sendButton -> throw UninitializedPropertyAccessException("lateinit property codeEditText has not been initialized")
        }
    }
}
