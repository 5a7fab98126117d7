/*
 * Asks for consent before the TCKN update screen. Next opens TermsOfServiceActivity with typeId 3
 * and request code 1. If that screen returns RESULT_OK, this activity opens
 * ChangeInformationActivity in update_tcno mode. This activity then finishes whatever the result
 * was.
 */
package com.Quarelia.MetropolCard.ui.myaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity

import com.Quarelia.MetropolCard.util.AppConfig
import com.Quarelia.MetropolCard.ui.base.BaseActivity

class TCNoConfirmActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_tcno_confirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val backTextView = findViewById<TextView>(R.id.backTextView)
        backTextView.setOnClickListener(this)
        val nextTextView = findViewById<TextView>(R.id.nextTextView)
        nextTextView.setOnClickListener(this)
    }

    /**
     * finish runs for every result, including a cancel or another request code, so the confirm
     * screen never stays on the back stack after the terms screen returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val intent = Intent(applicationContext, ChangeInformationActivity::class.java)
            intent.putExtra("screenType", AppConfig.ScreenType.update_tcno)
            startActivity(intent)
        }
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backTextView -> finish()
            R.id.nextTextView -> {
                val intent = Intent(applicationContext, TermsOfServiceActivity::class.java)
                intent.putExtra("typeId", 3)
                // Request code 1 must match the check in onActivityResult, or an accepted result
                // would only close this screen.
                startActivityForResult(intent, 1)
            }
        }

    }
}
