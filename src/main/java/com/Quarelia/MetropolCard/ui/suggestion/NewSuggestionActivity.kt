/*
 * A form screen collects company, contact and employee details, a city, district and food service
 * choice, and a set of selected products, then sends them as one suggestion. onCreate binds the
 * views, starts the user info, district, city and food service loads, and gives each picker a row
 * listener built with this activity. The send button calls submitSuggestion, which checks the
 * required fields and posts the body; a successful reply goes to handleSubmitResponse. That method
 * either shows a message dialog or opens a terms screen, and an OK result from that screen sends
 * the form again through onActivityResult.
 */
package com.Quarelia.MetropolCard.ui.suggestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.adapter.NewSuggestionAdapter
import com.Quarelia.MetropolCard.model.BaseResponse
import com.Quarelia.MetropolCard.model.CityList
import com.Quarelia.MetropolCard.model.District
import com.Quarelia.MetropolCard.model.DistrictList
import com.Quarelia.MetropolCard.model.FoodServiceModel
import com.Quarelia.MetropolCard.model.GetDistrictBody
import com.Quarelia.MetropolCard.model.ProductModel
import com.Quarelia.MetropolCard.model.SuggestionCustomerBody
import com.Quarelia.MetropolCard.model.UserInfoBody
import com.Quarelia.MetropolCard.ui.custom.Picker
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity
import com.Quarelia.MetropolCard.network.ApiClient
import com.Quarelia.MetropolCard.network.ApiService
import com.Quarelia.MetropolCard.network.ResponseHandler
import com.Quarelia.MetropolCard.util.AppConfig
import app.main.core.util.text.TextWatcherAdapter
import com.Quarelia.MetropolCard.ui.base.BaseActivity
import app.main.core.ui.common.GridSpacingItemDecoration
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog
import app.main.core.ui.suggestion.CityListObserver
import app.main.core.ui.suggestion.CityRowListener
import app.main.core.ui.suggestion.DistrictRowListener
import app.main.core.ui.suggestion.FoodServiceRowListener
import app.main.core.ui.suggestion.FoodServicesObserver
import app.main.core.ui.suggestion.RetryAction
import app.main.core.ui.suggestion.SuggestionErrorListener
import app.main.core.ui.suggestion.SuggestionSuccessListener
import app.main.core.ui.suggestion.UserInfoObserver
import app.main.core.viewmodel.CityListCallback
import app.main.core.viewmodel.FoodServiceCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing View.OnClickListener lets the activity itself be the send button's click listener,
 * routed through onClick.
 */
class NewSuggestionActivity : BaseActivity(), View.OnClickListener {

    lateinit var companyNameEditText: EditText
    lateinit var companyAddressEditText: EditText
    lateinit var cityPicker: Picker
    lateinit var districtPicker: Picker
    lateinit var nameEditText: EditText
    lateinit var surnameEditText: EditText
    lateinit var positionEditText: EditText
    lateinit var phoneEditText: EditText
    lateinit var emailEditText: EditText
    lateinit var employeeNumberEditText: EditText
    lateinit var explanationEditText: EditText
    lateinit var foodServicePicker: Picker
    lateinit var recyclerView: RecyclerView
    lateinit var sendTextView: TextView

    lateinit var cityList: List<CityList>
    /**
     * Replaced by each successful district response; entry i matches row i of the names given to
     * districtPicker.
     */
    lateinit var districtList: MutableList<DistrictList>
    lateinit var foodServices: List<FoodServiceModel>
    /**
     * Read by submitSuggestion without a check, so it must be assigned before the first submit, or
     * the lateinit read throws.
     */
    lateinit var productModels: List<ProductModel>
    lateinit var adapter: NewSuggestionAdapter

    /**
     * Districts are first loaded for this city id, before the user picks a city; the city picker
     * shows "all" until the cities arrive.
     */
    var cityId = 34
    /**
     * Both start at NONE, so a submit is refused until a choice replaces them.
     */
    var districtId = NONE
    var foodServiceId = NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.suggest_now)

        companyNameEditText = findViewById(R.id.companyNameEditText)
        companyAddressEditText = findViewById(R.id.companyAddressEditText)
        cityPicker = findViewById(R.id.cityPicker)
        districtPicker = findViewById(R.id.districtPicker)
        nameEditText = findViewById(R.id.nameEditText)
        surnameEditText = findViewById(R.id.surnameEditText)
        positionEditText = findViewById(R.id.positionEditText)
        phoneEditText = findViewById(R.id.phoneEditText)
        emailEditText = findViewById(R.id.emailEditText)
        employeeNumberEditText = findViewById(R.id.employeeNumberEditText)
        explanationEditText = findViewById(R.id.explanationEditText)
        foodServicePicker = findViewById(R.id.foodServicePicker)
        recyclerView = findViewById(R.id.recyclerView)
        sendTextView = findViewById(R.id.sendTextView)

        cityPicker.title = getString(R.string.city_asterisk)
        cityPicker.value = getString(R.string.all)
        districtPicker.title = getString(R.string.district_asterisk)
        districtPicker.value = getString(R.string.all)
        foodServicePicker.title = getString(R.string.food_service_asterisk)
        foodServicePicker.value = getString(R.string.choose)

        sendTextView.setOnClickListener(this)

        // The watcher is given the phone field itself; the submitted phone is still normalized
        // again in submitSuggestion.
        phoneEditText.addTextChangedListener(TextWatcherAdapter(phoneEditText))

        // Observed with this activity as lifecycle owner, so the observer is dropped when the
        // activity is destroyed.
        viewModel.getUserInfo().observe(this, UserInfoObserver(this))
        // Runs with the current cityId, which is 34 on a fresh activity.
        loadDistricts()

        // The cities request is only sent the first time its LiveData is created
        // The cities LiveData lives on the view model. A later onCreate with the same view model
        // reuses it without a new request, and only re-attaches an observer owned by this
        // activity.
        if (viewModel.citiesLiveData == null) {
            viewModel.citiesLiveData = MutableLiveData()
            ApiClient.getClient().create(ApiService::class.java)
                .getCities(UserInfoBody()).enqueue(CityListCallback(viewModel))
        }
        // The non-null assertion holds because the block above creates the LiveData whenever it is
        // null.
        viewModel.citiesLiveData!!.observe(this, CityListObserver(this))

        // The food services request is only sent the first time its LiveData is created
        // Same rule as the cities request: the food services request is sent once per view model,
        // and each activity instance adds its own observer.
        if (viewModel.foodServicesLiveData == null) {
            viewModel.foodServicesLiveData = MutableLiveData()
            ApiClient.getClient().create(ApiService::class.java)
                .getFoodServices(UserInfoBody()).enqueue(FoodServiceCallback(viewModel))
        }
        viewModel.foodServicesLiveData!!.observe(this, FoodServicesObserver(this))

        cityPicker.onRowSelectedListener = CityRowListener(this)
        districtPicker.onRowSelectedListener = DistrictRowListener(this)
        foodServicePicker.onRowSelectedListener = FoodServiceRowListener(this)

        // Three columns per row; GridSpacingItemDecoration is given 30 as its spacing.
        recyclerView.layoutManager = GridLayoutManager(applicationContext, 3)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(GridSpacingItemDecoration(30))
    }

    companion object {
        /**
         * Zero marks "nothing chosen"; submitSuggestion turns it into an empty string, which then
         * fails the required-field check.
         */
        const val NONE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_new_suggestion

    fun loadDistricts() {
        // The request body is built from cityId at call time, so calling this again after cityId
        // changes loads the new city's districts.
        val call = apiService.getDistricts(GetDistrictBody(cityId))
        call.enqueue(object : Callback<District> {
            override fun onResponse(call: Call<District>, response: Response<District>) {
                // A non-2xx reply is dropped with no retry offered, and the picker keeps whatever
                // values it had.
                if (!response.isSuccessful) return

                if (response.body() != null) {
                    districtList = response.body()!!.districtsList
                    // One name per district in the same order, e.g. three districts give a
                    // three-entry array, so a picked row index also indexes districtList.
                    val names = arrayOfNulls<String>(districtList.size)
                    for (i in districtList.indices) {
                        names[i] = districtList[i].districtName
                    }
                    districtPicker.values = names
                }
            }

            override fun onFailure(call: Call<District>, t: Throwable) {
                // A failed request offers to load this city's districts again.
                ResponseHandler(application).retryAction = object : ResponseHandler.Retry {
                    override fun run() = loadDistricts()
                    override fun getActivity() = this@NewSuggestionActivity
                }
            }
        })
    }

    /**
     * Every field is read fresh on each call, so a resubmit from onActivityResult sends whatever
     * the form holds then.
     */
    fun submitSuggestion() {
        val companyName = companyNameEditText.text.toString().trim()
        val companyAddress = companyAddressEditText.text.toString().trim()
        val name = nameEditText.text.toString().trim()
        val surname = surnameEditText.text.toString().trim()
        val position = positionEditText.text.toString().trim()
        // The phone is passed through normalizeNumber instead of trim, and the emptiness check runs on
        // the formatted result.
        val phone = AppConfig.getInstance().normalizeNumber(phoneEditText.text.toString())
        val email = emailEditText.text.toString().trim()
        val employeeNumber = employeeNumberEditText.text.toString().trim()
        val explanation = explanationEditText.text.toString().trim()

        // Only products flagged as selected go in; an empty list is allowed, since products are
        // not among the required fields.
        val productIdList = ArrayList<String>()
        for (item in productModels) {
            if (item.isSelected) {
                productIdList.add(item.productId)
            }
        }

        // These locals shadow the fields of the same name; e.g. cityId 34 becomes "34", while a
        // districtId of NONE becomes "" and blocks the send.
        val cityId = if (cityId != NONE) cityId.toString() else ""
        val districtId = if (districtId != NONE) districtId.toString() else ""
        val foodServiceId = if (foodServiceId != NONE) foodServiceId.toString() else ""

        // Required are company name, name, surname, phone, employee number, city, district and
        // food service; address, position, email and explanation may be empty.
        if (companyName.isNotEmpty() && name.isNotEmpty() && surname.isNotEmpty() && phone.isNotEmpty() && employeeNumber.isNotEmpty() && cityId.isNotEmpty() && districtId.isNotEmpty() && foodServiceId.isNotEmpty()) {
            val body = SuggestionCustomerBody(companyName, companyAddress, cityId, districtId, name, surname, phone, position, email, employeeNumber, foodServiceId, explanation, productIdList)
            val suggestionCall = apiService.sendSuggestion(body)
            suggestionCall.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (response.isSuccessful && response.body() != null) {
                        handleSubmitResponse(response)
                    } else {
                        // A non-2xx reply or an empty body gets a retry action holding this same
                        // call and activity instead of reaching handleSubmitResponse.
                        ResponseHandler(application).retryAction = RetryAction(suggestionCall, this@NewSuggestionActivity)
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    // A failed request (no network, a timeout) offers retry in the same way.
                    ResponseHandler(application).retryAction = RetryAction(suggestionCall, this@NewSuggestionActivity)
                }
            })
        } else {
            // Shown when any required value is empty; nothing is sent to the server.
            MessageDialog.newInstance(applicationContext, R.string.please_fill_all_fields, 3).show(supportFragmentManager, "")
        }
    }

    fun handleSubmitResponse(response: Response<BaseResponse>) {
        // The non-null assertions rely on the caller having checked the body; a false success
        // opens TermsOfServiceActivity with typeId 4 under request code 1.
        if (!response.body()!!.success) {
            val intent = Intent(applicationContext, TermsOfServiceActivity::class.java)
            intent.putExtra("typeId", 4)
            startActivityForResult(intent, 1)
        } else if (response.body()!!.displayMessage != null) {
            val dialog = MessageDialog.newInstance(response.body()!!.displayMessage)
            dialog.listener = SuggestionSuccessListener(this@NewSuggestionActivity)
            dialog.show(supportFragmentManager, "")
        } else if (response.body()!!.errorMessage != null) {
            val dialog = MessageDialog.newInstance(response.body()!!.errorMessage, 3)
            dialog.listener = SuggestionErrorListener(this@NewSuggestionActivity)
            dialog.show(supportFragmentManager, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK resubmits; any other result leaves the form as it
        // was, without sending.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            submitSuggestion()
        }
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.sendTextView -> submitSuggestion()
        }
    }
}
