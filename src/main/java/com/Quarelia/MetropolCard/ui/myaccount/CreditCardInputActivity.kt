/*
 * Collects a cardholder name, card number, CVV and an expiry month and year chosen from two
 * pickers, then sends them as a CardValidationBody through apiService.validateCard. The pickers
 * are filled in onCreate, and their row listeners keep selectedMonth and selectedYear current, so
 * the save button reads those fields rather than the pickers. CardValidationCallback receives this
 * activity, the body and the call. When the response reports success, RegisterConfirmActivity
 * opens in card_validation mode with the response and the body, and the text fields are cleared.
 */
package com.Quarelia.MetropolCard.ui.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.util.AppConfig
import com.Quarelia.MetropolCard.helper.watcher.CardNumberTextWatcher
import com.Quarelia.MetropolCard.model.CardValidationBody
import com.Quarelia.MetropolCard.model.CardValidationSentOtpResponse
import com.Quarelia.MetropolCard.ui.base.BaseActivity
import com.Quarelia.MetropolCard.ui.custom.Picker
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog
import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity
import retrofit2.Response
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class CreditCardInputActivity: BaseActivity(), View.OnClickListener {

    lateinit var nameSurnameField : EditText
    lateinit var creditCardField : EditText
    lateinit var cvvField : EditText
    lateinit var monthPicker : Picker
    lateinit var yearPicker : Picker
    lateinit var saveButton : Button
    /**
     * Zero-pads to two digits, so 1 becomes "01" and 12 stays "12"; Locale.ENGLISH keeps the
     * digits ASCII.
     */
    val monthFormat = "%1\$02d"
    /**
     * Holds 12 month strings and 21 year strings; the row index from each picker's listener
     * indexes straight into these arrays.
     */
    var monthValues = Array(12){""}
    var yearValues = Array(21){""}
    /**
     * Both start empty, and onCreate sets them to "01" and the current year before any selection
     * is made.
     */
    var selectedMonth = ""
    var selectedYear = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_credit_card_input
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nameSurnameField = findViewById(R.id.nameSurnameEditText)
        creditCardField = findViewById(R.id.creditCardEditText)
        cvvField = findViewById(R.id.cvvEditText)
        monthPicker = findViewById(R.id.monthPicker)
        yearPicker = findViewById(R.id.yearPicker)
        saveButton = findViewById(R.id.saveButton)

        saveButton.setOnClickListener(this)
        creditCardField.addTextChangedListener(CardNumberTextWatcher(creditCardField))

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        selectedYear = year.toString()
        val month = String.format(Locale.ENGLISH, monthFormat, 1)
        selectedMonth = month
        monthPicker.setValueTextSize(16)
        monthPicker.titleTextView.visibility =View.GONE
        monthPicker.applyStyle()
        monthPicker.setValue(selectedMonth)
        yearPicker.setValueTextSize(16)
        yearPicker.titleTextView.visibility =View.GONE
        yearPicker.applyStyle()
        yearPicker.setValue(selectedYear)

        var index = 0
        // Runs for index 0 through 11 and writes "01" through "12". The check uses num, so the
        // loop stops right after num becomes 12, once the last slot is filled.
        do{
            val num = index + 1
            monthValues[index] = String.format(Locale.ENGLISH, monthFormat, num)
            index = num
        }while(num <= 11)

        monthPicker.setValues(monthValues)

        var yearIndex = 0
        // Fills slot i with the current year plus i for i from 0 to 20, so a current year Y gives
        // Y through Y+20. The loop reads selectedYear, which still holds the current year at this
        // point.
        do{
            val num = yearIndex + 1
            yearValues[yearIndex] = (selectedYear.toInt() + yearIndex).toString()
            yearIndex = num
        }while(num <= 20)

        yearPicker.setValues(yearValues)

        // the expiry sent is the month and year the user picks
        monthPicker.setOnRowSelectedListener { selectedMonth = monthValues[it] }
        yearPicker.setOnRowSelectedListener { selectedYear = yearValues[it] }
    }

    override fun onClick(view: View?) {

        when(view?.id){
            R.id.saveButton -> {
                // The name is split on single spaces, so "A B C D" gives first name A, middle "B
                // C" and last name D. A double space leaves an empty piece that still counts
                // toward the size.
                val fullName = nameSurnameField.text.trim()
                val nameSplit = fullName.split(" ")
                val creditCardNumber = AppConfig.getInstance().normalizeNumber(creditCardField.text.toString())
                val cvvNumber = cvvField.text.trim().toString()

                // Needs at least two name parts and a non-empty card number and CVV. Lengths and
                // digits are not checked here.
                if(nameSplit.size < 2 || creditCardNumber.isEmpty() || cvvNumber.isEmpty()){
                    MessageDialog.newInstance(applicationContext, R.string.please_fill_all_fields).show(supportFragmentManager, "")
                    return
                }

                val firstName = nameSplit[0]
                val lastName = nameSplit[nameSplit.size - 1]
                val middleName = if(nameSplit.size > 2){
                    var middleName = ""
                    for(index in 1 until nameSplit.size - 1){
                        middleName += "${nameSplit[index]} "
                    }
                    middleName.trim()
                }else{
                    ""
                }
                // Year first, then the two-digit month, which gives a six-character YYYYMM string.
                val expiryDate = selectedYear + selectedMonth
                // A 32-character id made the same way as the token transaction id.
                val uuid = UUID.randomUUID().toString().replace("-", "")
                val cardValidationBody = CardValidationBody(firstName, middleName, lastName, uuid, creditCardNumber, expiryDate, cvvNumber)
                val call = apiService.validateCard(cardValidationBody)
                call.enqueue(CardValidationCallback(this@CreditCardInputActivity, cardValidationBody, call))
            }
        }
    }

    /**
     * Success needs a non-null body with success set to true. Otherwise displayMessage is shown
     * first, then errorMessage, both with type 3; if neither is present, nothing is shown.
     */
    fun handleCardValidationResponse(response: Response<CardValidationSentOtpResponse>, cardValidationBody: CardValidationBody) {
        if(response.body() != null && response.body()!!.success){
            val intent = Intent(applicationContext, RegisterConfirmActivity::class.java)
            intent.putExtra("screenType", AppConfig.ScreenType.card_validation)
            intent.putExtra("cardValidationSentOtpResponse", response.body())
            intent.putExtra("cardValidationBody", cardValidationBody)
            startActivity(intent)
            nameSurnameField.setText(null)
            creditCardField.setText(null)
            cvvField.setText(null)
            // selectedMonth and selectedYear are not reset, so the pickers keep the expiry the
            // user last chose.
            monthPicker.setValue(selectedMonth)
            yearPicker.setValue(selectedYear)
        }else if(response.body()!!.displayMessage != null) {
            MessageDialog.newInstance(response.body()!!.displayMessage, 3).show(supportFragmentManager, "")
        }else if(response.body()!!.errorMessage != null){
            MessageDialog.newInstance(response.body()!!.errorMessage, 3).show(supportFragmentManager, "")
        }
    }
}
