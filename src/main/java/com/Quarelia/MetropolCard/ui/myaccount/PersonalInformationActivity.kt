/*
 * Shows a user's name, company, phone, email and a TCKN permission description, and sends taps on
 * the edit icons to the screens that change them. onCreate binds the views and click listeners
 * once. onResume starts a new getUserInfo request every time the activity resumes. showUserInfo
 * fills the views from a Retrofit response and stores tcknPermission, which openTcknFlow later
 * reads to pick its target screen. When the activity is launched with ACTION_VIEW, the first
 * response that has a body also opens that TCKN flow automatically.
 */
package com.Quarelia.MetropolCard.ui.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.model.UserInfoBody
import com.Quarelia.MetropolCard.model.UserInfoResponse
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity

import com.Quarelia.MetropolCard.util.AppConfig
import com.Quarelia.MetropolCard.ui.base.BaseActivity
import shared.app.core.ui.account.ChangePasswordClickListener
import shared.app.core.ui.account.UserInfoCallback

import retrofit2.Response

class PersonalInformationActivity : BaseActivity(), View.OnClickListener {
    companion object {
        const val NONE = 0
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_personal_information
    }
    lateinit var userInfoLinearLayout: LinearLayout
    lateinit var nameSurnameTextView: TextView
    lateinit var companyNameTextView: TextView
    lateinit var personalInfoLinearLayout: LinearLayout
    lateinit var phoneTextView: TextView
    lateinit var emailTextView: TextView
    lateinit var tcnoApprovalTextView: TextView
    lateinit var phoneImageView: ImageView
    lateinit var emailImageView: ImageView
    lateinit var tcnoApprovalImageView: ImageView
    /**
     * Stays false until a response with a body arrives, so a tap on the TCKN icon before then
     * always goes to TCNoConfirmActivity.
     */
    var tcknPermission = false
    /**
     * Set on the first automatic opening, so later fetches in onResume, for example after
     * returning from the opened screen, do not open the flow again.
     */
    var autoOpenHandled = false




    /**
     * With permission the user goes straight to the update_tcno screen; without it,
     * TCNoConfirmActivity first asks for consent before the same screen is reached.
     */
    fun openTcknFlow() {
        if (tcknPermission) {
            val intent = Intent(applicationContext, ChangeInformationActivity::class.java)
            intent.putExtra("screenType", AppConfig.ScreenType.update_tcno)
            startActivity(intent)
        } else {
            val intent = Intent(applicationContext, TCNoConfirmActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * A response with a null body leaves every view and field unchanged, including tcknPermission
     * and autoOpenHandled.
     */
    fun showUserInfo(response: Response<UserInfoResponse>) {
        val responseData = response.body()
        responseData?.let {
            val phone = responseData.mobilePhone
            val email = responseData.email
            tcknPermission = responseData.tcknPermission!!
            userInfoLinearLayout.visibility = View.VISIBLE
            personalInfoLinearLayout.visibility = View.VISIBLE
            // The name_surname string resource formats the name and surname into one line.
            nameSurnameTextView.text = getString(R.string.name_surname, responseData.name, responseData.surname)
            companyNameTextView.text = responseData.company
            phoneTextView.text = phone
            emailTextView.text = email
            tcnoApprovalTextView.text = responseData.tcknPermissionDescription

            // The activity's launching intent is checked, so this applies only when the screen was
            // opened as an ACTION_VIEW target.
            if (intent.action == Intent.ACTION_VIEW && !autoOpenHandled) {
                autoOpenHandled = true
                openTcknFlow()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.settings)
        userInfoLinearLayout = findViewById(R.id.userInfoLinearLayout)
        nameSurnameTextView = findViewById(R.id.nameSurnameTextView)
        companyNameTextView = findViewById(R.id.companyNameTextView)
        personalInfoLinearLayout = findViewById(R.id.personalInfoLinearLayout)
        phoneTextView = findViewById(R.id.phoneTextView)
        emailTextView = findViewById(R.id.emailTextView)
        tcnoApprovalTextView = findViewById(R.id.tcnoApprovalTextView)
        phoneImageView = findViewById(R.id.phoneImageView)
        emailImageView = findViewById(R.id.emailImageView)
        tcnoApprovalImageView = findViewById(R.id.tcnoApprovalImageView)

        // All three icons share this activity as their listener, and onClick tells them apart by
        // view id.
        phoneImageView.setOnClickListener(this)
        emailImageView.setOnClickListener(this)
        tcnoApprovalImageView.setOnClickListener(this)

        val changePassButton: Button = findViewById(R.id.change_pass_button)
        // The password button has its own listener object, built with this activity, so it is not
        // handled in onClick.
        changePassButton.setOnClickListener(ChangePasswordClickListener(this))
    }

    /**
     * A null view or any other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.phoneImageView -> {
                val intent = Intent(applicationContext, ChangeInformationActivity::class.java)
                intent.putExtra("screenType", AppConfig.ScreenType.change_phone_number)
                startActivity(intent)
            }
            R.id.emailImageView -> {
                val intent = Intent(applicationContext, ChangeInformationActivity::class.java)
                intent.putExtra("screenType", AppConfig.ScreenType.change_email)
                startActivity(intent)
            }
            R.id.tcnoApprovalImageView -> openTcknFlow()
        }

    }

    /**
     * The request is repeated on each resume, so values changed on another screen can appear after
     * returning; this activity is passed to UserInfoCallback together with the enqueued call.
     */
    override fun onResume() {
        super.onResume()
        // profili cek
        val call = apiService.getUserInfo(UserInfoBody())
        call.enqueue(UserInfoCallback(this, call))
    }
}
