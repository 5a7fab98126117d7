/*
 * Copies the user info LiveData value into the four contact EditTexts of NewSuggestionActivity.
 */
package app.main.core.ui.suggestion;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.model.UserInfoResponse;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

/**
 * Prefills the suggestion form's contact fields with the user's own name, surname, phone and
 * e-mail.
 */
public class UserInfoObserver implements Observer<UserInfoResponse> {

    private final NewSuggestionActivity activity;

    public UserInfoObserver(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UserInfoResponse userInfo) {
        // Each change overwrites the fields, including text the user typed; the value is read
        // without a null check, so it must not be null.
        activity.getNameEditText().setText(userInfo.getName());
        activity.getSurnameEditText().setText(userInfo.getSurname());
        activity.getPhoneEditText().setText(userInfo.getMobilePhone());
        activity.getEmailEditText().setText(userInfo.getEmail());
    }
}
