/*
 * Shows the details of one suggestion, picked by the integer id the launching intent carries under
 * "suggestionId". onCreate binds the views, sets up the timestamp parser and enqueues a detail
 * request with a SuggestionDetailCallback built from this activity and the call. showDetail fills
 * the header views from a Response of that request type. It then adds a pair of TextViews to
 * descriptionLinearLayout for each history entry. The one SimpleDateFormat field is shared by
 * every date parsed in showDetail, so onCreate must assign it before any response is handled.
 */
package com.Quarelia.MetropolCard.ui.suggestion

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.model.SuggestionDetailModels
import com.Quarelia.MetropolCard.model.SuggestionResponseDetailBody
import com.Quarelia.MetropolCard.model.SuggestionResponseDetailResponse
import com.Quarelia.MetropolCard.model.SuggestionResultModel
import com.Quarelia.MetropolCard.ui.base.BaseActivity
import app.common.main.ui.callback.SuggestionDetailCallback
import retrofit2.Call
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class SuggestionDetailActivity : BaseActivity() {

    /**
     * Becomes 0 when the intent has no "suggestionId" extra, and that 0 is still sent in the
     * request.
     */
    var suggestionId = 0
    lateinit var companyNameTextView: TextView
    lateinit var dateTextView: TextView
    lateinit var companyAddressTextView: TextView
    lateinit var nameSurnameTextView: TextView
    lateinit var positionTextView: TextView
    lateinit var phoneNumberTextView: TextView
    lateinit var emailTextView: TextView
    lateinit var employeeNumberTextView: TextView
    lateinit var foodServiceTextView: TextView
    lateinit var suggestedProductTextView: TextView
    lateinit var statusTextView: TextView
    lateinit var earnedAmountTextView: TextView
    lateinit var descriptionLinearLayout: LinearLayout
    /**
     * Assigned in onCreate and read by every parse in showDetail; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleDateFormat: SimpleDateFormat

    override fun getLayoutId(): Int {
        return R.layout.activity_suggestion_detail
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        suggestionId = intent.getIntExtra("suggestionId", 0)

        companyNameTextView = findViewById(R.id.companyNameTextView)
        dateTextView = findViewById(R.id.dateTextView)
        companyAddressTextView = findViewById(R.id.companyAddressTextView)
        nameSurnameTextView = findViewById(R.id.nameSurnameTextView)
        positionTextView = findViewById(R.id.positionTextView)
        phoneNumberTextView = findViewById(R.id.phoneNumberTextView)
        emailTextView = findViewById(R.id.emailTextView)
        employeeNumberTextView = findViewById(R.id.employeeNumberTextView)
        foodServiceTextView = findViewById(R.id.foodServiceTextView)
        suggestedProductTextView = findViewById(R.id.suggestedProductTextView)
        statusTextView = findViewById(R.id.statusTextView)
        earnedAmountTextView = findViewById(R.id.earnedAmountTextView)
        descriptionLinearLayout = findViewById(R.id.descriptionLinearLayout)


        // Expects milliseconds and a literal T between date and time. The fixed English locale
        // keeps parsing independent of the device locale. The pattern has no zone, so the text is
        // read in the device's default time zone.
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)

        // The body carries only suggestionId, and the request runs asynchronously, so the views
        // keep their layout text until a response is handled.
        val call: Call<SuggestionResponseDetailResponse> =
            apiService.getSuggestionDetail(SuggestionResponseDetailBody(suggestionId))
        call.enqueue(SuggestionDetailCallback(this, call))
    }

    fun showDetail(response: Response<SuggestionResponseDetailResponse>) {
        // All three checks must pass: a non-null body, success true and a non-null result model.
        // If any fails, nothing is shown, including the history entries below.
        if (response.body() != null && response.body()!!.success && response.body()?.suggestionResultModel != null) {
            val suggestionResultModel: SuggestionResultModel? =
                response.body()?.suggestionResultModel
            // Repeats the outer null check on a local copy so it can be smart-cast to non-null.
            if (suggestionResultModel != null) {
                companyNameTextView.text = suggestionResultModel.companyTitle
                // When the timestamp is null or fails to parse, dateTextView keeps its layout
                // text, and a parse failure is only logged.
                if (suggestionResultModel.transactionDateTime != null) {
                    try {
                        val date =
                            simpleDateFormat.parse(suggestionResultModel.transactionDateTime)
                        // Keeps the day, month and four-digit year and drops the time of day.
                        dateTextView.text = DateFormat.format("dd.MM.yyyy", date)
                    } catch (ex: ParseException) {
                        Log.v("Exception", Objects.requireNonNull(ex.localizedMessage))
                    }

                }
                companyAddressTextView.text = suggestionResultModel.companyAddress
                // Both name parts are format arguments to the name_surname resource, which decides
                // their order and spacing.
                nameSurnameTextView.text = getString(
                    R.string.name_surname,
                    suggestionResultModel.contactName, suggestionResultModel.contactSurname
                )
                positionTextView.text = suggestionResultModel.contactPosition
                phoneNumberTextView.text = suggestionResultModel.contactPhone
                emailTextView.text = suggestionResultModel.contactEmail
                employeeNumberTextView.text = suggestionResultModel.numberOfEmployees
                foodServiceTextView.text = suggestionResultModel.foodSystemName

                // A null list leaves the product view untouched, while an empty list sets it to an
                // empty string.
                if (suggestionResultModel.suggestionProductList != null) {
                    // Product names joined, each followed by a space
                    var productsListString = ""
                    val productListLength: Int =
                        suggestionResultModel.suggestionProductList.size
                    // The size check keeps the loop from reading index 0 of an empty list.
                    if (productListLength > 0) {
                        var i = 0
                        while (true) {
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(productsListString)
                            stringBuilder.append(suggestionResultModel.suggestionProductList[i].productName)
                            stringBuilder.append(' ')
                            productsListString =
                                stringBuilder.toString()

                            // Exits after the last index: with three products the body runs for i
                            // = 0, 1 and 2, giving "A B C " with a trailing space.
                            if (i + 1 >= productListLength)
                                break

                            i++
                        }
                    }
                    suggestedProductTextView.text = productsListString
                }
                statusTextView.text = suggestionResultModel.statusName
                // A missing amount leaves the view's layout text in place; otherwise the amount
                // goes through the balance_space_tl format resource.
                if (null != suggestionResultModel.earnedAmount) {
                    earnedAmountTextView.text = getString(
                        R.string.balance_space_tl, suggestionResultModel.earnedAmount
                    )
                }
            }

            // Detail entries are shown in reverse order
            val list: List<SuggestionDetailModels>? = response.body()?.suggestionDetailModels?.reversed()
            if (list != null && list.size > 0) {
                for (model in list) {
                    // This local shadows the dateTextView field, so the header date is not changed
                    // inside this loop.
                    val dateTextView = TextView(this)
                    val descriptionTextView = TextView(this)
                    dateTextView.setTextColor(Color.BLACK)
                    dateTextView.textSize = 17f
                    dateTextView.setTypeface(dateTextView.typeface, Typeface.BOLD)
                    descriptionTextView.setTextColor(Color.BLACK)
                    descriptionTextView.textSize = 17f
                    descriptionTextView.gravity = Gravity.CENTER

                    // modifyDate wins whenever it is non-null, and createDate is used only when
                    // modifyDate is null. If the chosen value fails to parse, the other is not
                    // tried and the entry's date stays blank.
                    when {
                        model.modifyDate != null -> try {
                            val date = simpleDateFormat.parse(model.modifyDate)
                            dateTextView.text = DateFormat.format("dd.MM.yyyy", date)
                        } catch (ex: ParseException) {
                            Log.v("Exception", Objects.requireNonNull(ex.localizedMessage))
                        }
                        model.createDate != null -> try {
                            val date = simpleDateFormat.parse(model.createDate)
                            dateTextView.text = DateFormat.format("dd.MM.yyyy", date)
                        } catch (ex: ParseException) {
                            Log.v("Exception", Objects.requireNonNull(ex.localizedMessage))
                        }
                    }

                    descriptionTextView.text = model.description
                    // Each model adds two children, date above description, in the reversed order.
                    descriptionLinearLayout.addView(dateTextView)
                    descriptionLinearLayout.addView(descriptionTextView)

                }
            }
        }
    }
}
