/*
 * Lets the user pick the app language from a list built from the app_languages string array and
 * switches to it once the server accepts the change. The current locale's language is marked as
 * selected on start and again after a failed request. Picking a different language sends the
 * current language, the stored login token and the new code. On a 200 reply the server's message
 * is shown, and its Ok button applies the locale, saves it and restarts at HomeActivity.
 */
package com.elnetix.driver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.databinding.ActivityChangeLanguageBinding;
import com.elnetix.driver.model.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLanguageActivity extends BaseActivity implements RecyclerViewArrayAdapter.OnItemClickListener<Language> {

    private ActivityChangeLanguageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_language);
        configureToolBar(binding.toolbar);
        List<Language> languages = new ArrayList<>(2);
        String[] appLanguages = getResources().getStringArray(R.array.app_languages);
        // Each entry must hold "code,name", e.g. "en,English" gives code "en" and name "English";
        // an entry without a comma throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < appLanguages.length; i++) {
            languages.add(new Language(appLanguages[i].split(",")[0], appLanguages[i].split(",")[1]));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerViewArrayAdapter<>(languages, this));
        checkDefault();
    }

    /**
     * Passes a Language holding only the current locale's language code, with an empty name, as
     * the selection.
     */
    private void checkDefault() {
        String currentLanguage = getResources().getConfiguration().locale.getLanguage();

        RecyclerViewArrayAdapter adapter = (RecyclerViewArrayAdapter) binding.recyclerView.getAdapter();
        adapter.setSelectedItems(Arrays.asList(new Language(currentLanguage, "")));
    }

    @Override
    public void onItemClick(View view, final Language language) {
        changeLanguage(language);

    }

    private void changeLanguage(final Language language) {
        // Picking the language already in use sends no request.
        if (getCurrentLanguage().equalsIgnoreCase(language.code)) return;

        enableLoadingBar(true);
        getApplicationClass().getApiService().changeLanguage(getCurrentLanguage(), getPreferences().getString("login_token", ""), language.code).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                enableLoadingBar(false);
                if (response.code() == 200) {
                    getAlertDialogBuilder(null, response.body().reply, false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            updateLanguage(ChangeLanguageActivity.this, language.code);
                            // commit() writes the preference before the next activity starts, so
                            // the restarted screens read the new code.
                            getPreferences().edit().putString("lang", language.code).commit();
                            checkDefault();
                            // NEW_TASK together with CLEAR_TASK drops every activity of the task,
                            // so all screens are rebuilt in the new language.
                            startActivity(new Intent(ChangeLanguageActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }).show();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                enableLoadingBar(false);
                // On failure the selection goes back to the language still in use.
                checkDefault();
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onError(null);

            }
        });
    }
}
