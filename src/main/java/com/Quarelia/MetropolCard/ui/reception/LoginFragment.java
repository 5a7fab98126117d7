/*
 * Login screen that hosts either the card form or the phone form in a one-page ViewPager, chosen
 * by screenType, which the caller must set before the view is created. The button calls
 * attemptLogin, which reads the hosted form's public fields, checks them and calls requestLogin. A
 * successful response is written to AppConfig settings and AppConfig.user, and then the activity
 * finishes. Error code 22050 sends the user to TermsOfServiceActivity, and an OK result there runs
 * attemptLogin again. setLoading swaps the button for the progress bar for the whole round trip.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.LoginResponse;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.model.UsingInfo;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment
{
    /**
     * ReceptionActivity sets this before adding the fragment. login_with_card selects the card
     * form, and any other value, including null, selects the phone form.
     */
    public AppConfig.ScreenType screenType;

    public static final int defaultIndex = 0;

    public ApiService apiService;

    /**
     * Both child forms are created in onCreateView and kept so attemptLogin can read their fields.
     * The adapter only ever shows the one matching screenType.
     */
    public PhoneNumberFragment phoneNumberFragment;
    public CardNumberFragment cardNumberFragment;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.textViewForgotPassword)
    public TextView textViewForgotPassword;

    @BindView(R.id.button)
    public Button button;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        ButterKnife.bind(this, view);

        apiService = ApiClient.getClient().create(ApiService.class);

        phoneNumberFragment = new PhoneNumberFragment();
        cardNumberFragment = new CardNumberFragment();

        // The single adapter page holds the form for screenType. The TabLayout is wired to the
        // pager, and its tab labels are cleared below.
        LoginPagerAdapter loginPagerAdapter = new LoginPagerAdapter(getFragmentManager());
        viewPager.setAdapter(loginPagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);

        TabLayout.Tab firstTab = tabLayout.getTabAt(0);

        if (firstTab != null) {

            firstTab.setText(null);
        }

        // getCount returns 1, so there is only one tab and this lookup can return null; the check
        // skips it in that case.
        TabLayout.Tab secondTab = tabLayout.getTabAt(1);

        if (secondTab != null) {

            secondTab.setText(null);
        }

        textViewForgotPassword.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // The forgot_password screen type makes ReceptionActivity show the forgot-password screen
                Intent intent = new Intent(getContext(), ReceptionActivity.class);
                intent.putExtra("screenType", AppConfig.ScreenType.forgot_password);
                startActivity(intent);
            }
        });

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                attemptLogin();
            }
        });

        return view;
    }

    public final void attemptLogin()
    {
        // Loading is switched on before validation, so each branch that sends no request has to
        // switch it back off.
        setLoading(true);

        if (screenType == AppConfig.ScreenType.login_with_card) {

            String cardNumber = cardNumberFragment.editText.getText().toString();
            String password = cardNumberFragment.editTextPassword.getText().toString();
            boolean remindMeChecked = cardNumberFragment.checkbox.isChecked();

            if (!cardNumber.isEmpty() && !password.isEmpty()) {

                // usedMode "1" marks a card login. The number is normalized, but the password is
                // sent exactly as typed.
                requestLogin(AppConfig.getInstance().normalizeNumber(cardNumber), password, "1", remindMeChecked);

            } else {

                if (getContext() != null && getFragmentManager() != null) {

                    MessageDialog.newInstance(getContext(), R.string.please_fill_all_fields).show(getFragmentManager(), "");
                    setLoading(false);
                }
            }

        } else {

            // Any screenType other than login_with_card reads the phone form's fields.
            String phoneNumber = phoneNumberFragment.editText.getText().toString();
            String password = phoneNumberFragment.editTextPassword.getText().toString();
            boolean remindMeChecked = phoneNumberFragment.checkbox.isChecked();

            if (!phoneNumber.isEmpty() && !password.isEmpty()) {

                // usedMode "2" marks a phone login; otherwise it follows the same flow as the card
                // branch.
                requestLogin(AppConfig.getInstance().normalizeNumber(phoneNumber), password, "2", remindMeChecked);

            } else {

                if (getContext() != null && getFragmentManager() != null) {

                    MessageDialog.newInstance(getContext(), R.string.please_fill_all_fields).show(getFragmentManager(), "");
                    setLoading(false);
                }
            }
        }
    }

    public final void requestLogin(String userNo, String password, String usedMode, final Boolean remindMeChecked)
    {
        UsingInfo model = new UsingInfo(userNo, password, usedMode, null);

        apiService.login(model).enqueue(new Callback<LoginResponse>()
        {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
            {
                if (response.isSuccessful() && response.body() != null) {

                    // A non-zero card id is treated as a recognised account. A zero id goes to the
                    // else branch further down.
                    if (response.body().getCardId() != 0) {

                        final String token = response.body().getToken();
                        final String userId = String.valueOf(response.body().getCardId());
                        int errorcode = response.body().getErrorcode();

                        // Only error code 0 completes the login and 22050 starts the terms flow.
                        // Any other code ends with loading switched off and no dialog.
                        if (errorcode == 0) {

                            // Profile fields, token and credentials are saved through AppConfig
                            // string and boolean settings. remindMeCheckedTransferred is always
                            // written as true on success.
                            AppConfig.getInstance().setString(getContext(), "name", response.body().getUserName());
                            AppConfig.getInstance().setString(getContext(), "surname", response.body().getSurName());
                            AppConfig.getInstance().setString(getContext(), "companyName", response.body().getCompanyName());
                            AppConfig.getInstance().setString(getContext(), "cardNo", response.body().getCardNo());

                            AppConfig.getInstance().setString(getContext(), "token", token);
                            AppConfig.getInstance().setString(getContext(), "userId", userId);

                            AppConfig.getInstance().setString(getContext(), "userNo", userNo);
                            AppConfig.getInstance().setString(getContext(), "password", password);
                            AppConfig.getInstance().setString(getContext(), "usedMode", usedMode);
                            AppConfig.getInstance().setBoolean(getContext(), "remindMeChecked", remindMeChecked);
                            AppConfig.getInstance().setBoolean(getContext(), "remindMeCheckedTransferred", true);
                            AppConfig.getInstance().setBoolean(getContext(), "checkReadPoint", response.body().getCheckReadPoint());

                            // AppConfig.user receives the same token, id, user number, password
                            // and mode just saved, giving an in-memory copy alongside the
                            // settings.
                            AppConfig.getInstance().user = new User(token, userId, userNo, password, usedMode);

                            if (getView() != null) {

                                // Throws NullPointerException if the fragment has no context at
                                // this point, before the keyboard is hidden.
                                Objects.requireNonNull(getContext());
                                AppConfig.getInstance().hideKeyboard(getContext(), getView().getRootView());
                            }

                            // The host activity is finished 300 ms later on the current thread's
                            // looper, and only if the fragment is still attached then.
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (getActivity() != null) {

                                        getActivity().finish();
                                    }
                                }
                            }, 300L);

                        } else if (errorcode == 22050) {

                            // Forwards the card id from this response, together with the user
                            // number and mode, to the terms screen.
                            requestSuspend(userId, userNo, usedMode);
                        }

                    } else {

                        // With a zero card id, getErrorMessage takes priority over
                        // getDisplayMessage; if both are null, no dialog is shown.
                        if (response.body().getErrorMessage() != null) {

                            if (getFragmentManager() != null) {

                                MessageDialog dialog = MessageDialog.newInstance(response.body().getErrorMessage());
                                // Type 3 is set on the dialog's field after construction. It is
                                // the same type used for the other failure dialogs in this file.
                                dialog.type = 3;
                                dialog.show(getFragmentManager(), "");
                            }

                        } else if (response.body().getDisplayMessage() != null) {

                            if (getFragmentManager() != null) {

                                MessageDialog dialog = MessageDialog.newInstance(response.body().getDisplayMessage());
                                dialog.type = 3;
                                dialog.show(getFragmentManager(), "");
                            }
                        }

                    }
                }

                // Reached for every response, including unsuccessful HTTP codes and null bodies,
                // so the button always comes back. On success it returns just before the delayed
                // finish.
                setLoading(false);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                if (getContext() != null && getFragmentManager() != null) {

                    MessageDialog.newInstance(getContext(), R.string.request_failed, 3).show(getFragmentManager(), "");
                }
                setLoading(false);
            }
        });
    }

    /**
     * Opens TermsOfServiceActivity with typeId 1 under request code 1, which onActivityResult
     * matches to retry the login.
     */
    private void requestSuspend(String userId, String userNo, String usedMode) {
        Intent intent = new Intent(getContext(), TermsOfServiceActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userNo", userNo);
        intent.putExtra("usedMode", usedMode);
        intent.putExtra("typeId", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Exactly one of the button and the progress bar is visible at a time. GONE removes the hidden
     * view from the layout instead of keeping its space.
     */
    public final void setLoading(boolean active) {

        if (active) {

            button.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

        } else {

            button.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result re-runs attemptLogin, which reads the form fields again rather than reusing
        // the values from the first attempt.
        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {

                attemptLogin();
            }
        }
    }

    /**
     * A non-static inner class, so getItem can read the enclosing fragment's screenType and its
     * child forms.
     */
    public class LoginPagerAdapter extends FragmentPagerAdapter
    {
        public LoginPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position)
        {
            if (screenType == AppConfig.ScreenType.login_with_card) {

                return cardNumberFragment;

            } else {

                return phoneNumberFragment;
            }
        }

        @Override
        public int getCount()
        {
            // One page only, so the ViewPager shows a single form and the TabLayout gets a single
            // tab.
            return 1;
        }
    }
}
