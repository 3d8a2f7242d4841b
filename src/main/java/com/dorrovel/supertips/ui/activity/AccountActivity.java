/*
 * Reads the device's SessionManager and shows its uuid and a free or pro account label; the Up
 * arrow finishes the screen.
 */
package com.dorrovel.supertips.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.AccountBinding;
import app.tips.core.util.AppUtils;

import com.dorrovel.supertips.R;
import com.dorrovel.supertips.service.SessionManager;

/**
 * Shows the session's uuid and whether the account is free or pro.
 */
public class AccountActivity extends AppCompatActivity {

    AccountBinding binding;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getUuid makes and stores a uuid on its first call, so every later read of the session
        // shows this same value.
        SessionManager session = new SessionManager(this);
        binding.content.txtUuid.setText(session.getUuid());
        // isProAccount returns its argument unchanged, so the label follows the stored pro flag,
        // which reads false until something sets it.
        if (AppUtils.isProAccount(session.isPro())) {
            binding.content.txtAccountType.setText(R.string.pro_account_text);
        } else {
            binding.content.txtAccountType.setText(R.string.free_account_text);
        }
    }
}
