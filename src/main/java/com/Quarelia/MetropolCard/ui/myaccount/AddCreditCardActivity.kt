/*
 * Starts the two ways of adding a card: the first option inserts a token transaction under a
 * freshly made id, and the other opens CreditCardInputActivity. When the insert comes back with no
 * error and no warning, the same id is reused as the transaction id of a payFlexApi
 * registerTransaction call, so both requests share one id. An error code of 22051 sends the user
 * to TermsOfServiceActivity with request code 1, and onActivityResult runs the insert again once
 * that screen returns RESULT_OK. User balances are observed from CardViewModel through
 * BalanceObserver for as long as the activity lives.
 */
package com.Quarelia.MetropolCard.ui.myaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.util.AppConfig
import com.Quarelia.MetropolCard.model.BaseResponse
import com.Quarelia.MetropolCard.model.TokenTransactionInsertBody
import com.Quarelia.MetropolCard.network.ApiClient
import com.Quarelia.MetropolCard.network.ApiService
import com.Quarelia.MetropolCard.network.ResponseHandler
import com.Quarelia.MetropolCard.ui.base.BaseActivity
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity
import com.Quarelia.MetropolCard.ui.main.MainActivity
import com.Quarelia.MetropolCard.viewmodel.CardViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID

class AddCreditCardActivity : BaseActivity(), View.OnClickListener {

    lateinit var balancePager : ViewPager
    lateinit var addCreditCardLayout : LinearLayout
    lateinit var halkBankCardLayout : LinearLayout
    lateinit var halkBankCardContainerLayout : LinearLayout
    lateinit var infoImage : ImageView

    override fun getLayoutId(): Int {
        return R.layout.activity_add_credit_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.add_credit_card)
        balancePager = findViewById(R.id.userBalanceViewPager)
        addCreditCardLayout = findViewById(R.id.addCreditCardLinearLayout)
        halkBankCardLayout = findViewById(R.id.addHalkBankCardLinearLayout)
        halkBankCardContainerLayout = findViewById(R.id.addHalkBankCardContainerLinearLayout)
        infoImage = findViewById(R.id.infoImageView)

        addCreditCardLayout.setOnClickListener(this)
        halkBankCardLayout.setOnClickListener(this)
        infoImage.setOnClickListener(this)

        val viewModel = ViewModelProviders.of(this).get(CardViewModel::class.java)
        viewModel.getUserBalances().observe(this, BalanceObserver(this))

        // The bank-card option only appears while MainActivity.halkbankCardEnabled is true.
        halkBankCardContainerLayout.visibility = if(MainActivity.halkbankCardEnabled) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.addCreditCardLinearLayout -> insertTokenTransaction()
            R.id.addHalkBankCardLinearLayout -> startActivity(Intent(applicationContext, CreditCardInputActivity::class.java))
            // The info icon shows a fixed explanatory text in a plain MessageDialog.
            R.id.infoImageView -> MessageDialog.newInstance("Halkbank kredi kartınızı Metropol uygulamasına ekleyerek Metropol POS'larından kredi kartınızı okutma veya QR ödeme yöntemi ile işlem gerçekleştirebilirsiniz.").show(supportFragmentManager, "")
        }
    }

    /**
     * Shows the loading dialog, then sends the insert request. A successful HTTP response with a
     * body goes on to handleTokenResponse, which dismisses the dialog. Any other response, and any
     * network failure, dismisses the dialog itself and hands the same uuid to a
     * CardSaveDialogListener as the retry action.
     */
    fun insertTokenTransaction() {
        loadingDialog().show()
        // A random UUID has 36 characters with 4 hyphens, so the stripped id is 32 hex characters.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val client = ApiClient.getClient().create(ApiService::class.java)
        val call = client.insertTokenTransaction(TokenTransactionInsertBody(uuid, 1, null, null, null, null, false))
        call.enqueue(object: Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if(response.isSuccessful && response.body() != null){
                    handleTokenResponse(response, uuid)
                }else{
                    loadingDialog().dialog.dismiss()
                    // The retry listener is given this call's uuid rather than a new one.
                    ResponseHandler(application).retryAction = CardSaveDialogListener(this@AddCreditCardActivity, uuid)
                }
            }

            // A network failure closes the loading dialog and offers to start the save over.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loadingDialog().dialog.dismiss()
                ResponseHandler(application).retryAction = CardSaveDialogListener(this@AddCreditCardActivity, uuid)
            }
        })
    }

    /**
     * Request code 1 matches the startActivityForResult call for the terms screen. Only RESULT_OK
     * retries, and the retry goes through insertTokenTransaction, so it runs under a new uuid;
     * every other code or result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if(resultCode == Activity.RESULT_OK){
                    insertTokenTransaction()
                }
            }
        }
    }

    /**
     * Dismisses the loading dialog, then picks one outcome. errorcode 0 with warningCode 0 starts
     * registration. errorcode 0 with a null or non-zero warningCode shows warningMessage.
     * errorcode 22051 opens the terms screen. Any other error code shows displayMessage with
     * dialog type 3 if it is present. A null errorcode, or an unknown code with no displayMessage,
     * shows nothing.
     */
    fun handleTokenResponse(
        response: Response<BaseResponse>,
        transactionId: String
    ) {
        loadingDialog().dialog.dismiss()
        if (response.body() != null) {
            response.body()?.run {
                if (response.body()!!.errorcode != null) {
                    if (response.body()!!.errorcode == 0) {
                        if (response.body()!!.warningCode != null && response.body()!!.warningCode == 0) {
                            // The dialog was dismissed on entry, so it is shown again for the
                            // second request.
                            loadingDialog().show()
                            // The id from the token insert is sent again here. The callback URL
                            // ends with the user's id, so userId 42 gives Base_Url +
                            // "creditcard/register?UserId=42".
                            val call = payFlexApi.registerTransaction(
                                transactionId,
                                AppConfig.getInstance().ipAddress,
                                1,
                                0,
                                ApiClient.Base_Url + "creditcard/register?UserId=" + AppConfig.getInstance().user.userId,
                                "0.01",
                                "949",
                                "SaveCard",
                                AppConfig.getInstance().user.userId,
                                "true"
                            )
                            // The result of registration is handled by
                            // RegisterTransactionCallback, which receives this activity.
                            call.enqueue(RegisterTransactionCallback(this@AddCreditCardActivity))
                        } else {
                            MessageDialog.newInstance(response.body()!!.warningMessage).show(supportFragmentManager, "")
                        }
                    } else if (response.body()!!.errorcode == 22051) {
                        // Terms of service must be accepted first; the result retries the insert
                        val intent = Intent(applicationContext, TermsOfServiceActivity::class.java)
                        intent.putExtra("typeId", 2)
                        startActivityForResult(intent, 1)
                    } else if (response.body()!!.displayMessage != null) {
                        val messageDialog =
                            MessageDialog.newInstance(response.body()!!.displayMessage)
                        messageDialog.type = 3
                        messageDialog.show(supportFragmentManager, "")
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
