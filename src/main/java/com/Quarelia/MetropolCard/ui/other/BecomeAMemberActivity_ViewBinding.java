package com.Quarelia.MetropolCard.ui.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class BecomeAMemberActivity_ViewBinding implements Unbinder {
  public BecomeAMemberActivity_ViewBinding(BecomeAMemberActivity target, View source) {
    target.titleTextView = a.a(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.noteTextView = a.a(source, R.id.noteTextView, "field 'noteTextView'", TextView.class);
    target.companyNameEditText = a.a(source, R.id.companyNameEditText, "field 'companyNameEditText'", EditText.class);
    target.nameEditText = a.a(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.surnameEditText = a.a(source, R.id.surnameEditText, "field 'surnameEditText'", EditText.class);
    target.tcnoEditText = a.a(source, R.id.tcnoEditText, "field 'tcnoEditText'", EditText.class);
    target.cardNumberEditText = a.a(source, R.id.cardNumberEditText, "field 'cardNumberEditText'", EditText.class);
    target.phoneNumberEditText = a.a(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.emailEditText = a.a(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.passwordEditText = a.a(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.passwordAgainEditText = a.a(source, R.id.passwordAgainEditText, "field 'passwordAgainEditText'", EditText.class);
    target.referenceNoEditText = a.a(source, R.id.referenceNoEditText, "field 'referenceNoEditText'", EditText.class);
    target.messageTextView = a.a(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.messageEditText = a.a(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
    target.asteriskNoteTextView = a.a(source, R.id.asteriskNoteTextView, "field 'asteriskNoteTextView'", TextView.class);
    // sendButton and progressBar swap visibility around each request, so both must be bound.
    target.sendButton = a.a(source, R.id.sendButton, "field 'sendButton'", Button.class);
    target.progressBar = a.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }
}
