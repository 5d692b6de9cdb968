/*
 * Collects a new driver's registration from a form and sends it. On start it fetches the zone
 * list, and picking a zone fetches that zone's subzones. The chosen ids are kept in zoneId and
 * subzoneId. Each upload button records its slot in imgType and opens the crop picker.
 * onActivityResult stores the cropped file's path in that slot or appends a titled document.
 * Submit validates every field, turns the stored values and paths into multipart parts and calls
 * one of two endpoints depending on whether a police file exists.
 */
package com.elnetix.driver.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.canhub.cropper.CropImage;
import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityRegistrationBinding;
import com.elnetix.driver.model.CityGetSet;
import com.elnetix.driver.model.DoxFile;
import com.elnetix.driver.utility.StringUtility;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new driver: zone and subzone picked from server lists, personal and licence data, the licence,
 * photo and permit files, the police verification file and up to three titled documents, all sent as one
 * multipart request. On success the add-taxi screen opens for the chosen zone and the new provider.
 */
public class RegistrationActivity extends BaseActivity {
    private ActivityRegistrationBinding binding;
    /**
     * Which slot the picked image fills when the picker answers.
     */
    private String imgType = "";
    /**
     * Each holds a cropped file's local path; an empty string means nothing was picked, which
     * validation and register test with equals("").
     */
    private String fileLicence = "", filePhoto = "", filePermit = "", filePolice = "";
    /**
     * Filled only through btn_add_file, which refuses once three are held, so the list never
     * exceeds three.
     */
    private final ArrayList<DoxFile> multipleFile = new ArrayList<>();
    /**
     * Replaced whole by each successful answer; until the first arrives it is empty and the dialog
     * lists no items.
     */
    private ArrayList<CityGetSet> zones = new ArrayList<>();
    private ArrayList<CityGetSet> subzones = new ArrayList<>();
    /**
     * subzoneId is cleared whenever a different zone is chosen, so it always belongs to zoneId or
     * is empty.
     */
    private String zoneId = "", subzoneId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        configureToolBar(binding.toolbar, R.color.white);
        loadZones();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edt_zone) {
            pickZone();
        } else if (id == R.id.edt_subzone) {
            pickSubzone();
        } else if (id == R.id.edt_expireon) {
            pickExpiry();
        } else if (id == R.id.btn_ulicence) {
            selectImage("licence");
        } else if (id == R.id.btn_uphoto) {
            selectImage("photo");
        } else if (id == R.id.btn_add_permit) {
            selectImage("permit");
        } else if (id == R.id.btn_uploaddocument) {
            selectImage("police");
        } else if (id == R.id.btn_add_file) {
            // A title is required before picking because onActivityResult reads it from the field
            // when the document comes back.
            if (!StringUtility.validateEditText(binding.edtTitledoc)) {
                setFieldError(binding.inputLayoutTitledoc, getString(R.string.enter_title));
            } else if (multipleFile.size() == 3) {
                setFieldError(binding.inputLayoutTitledoc, null);
                Toast.makeText(this, R.string.enter_document, Toast.LENGTH_SHORT).show();
            } else {
                setFieldError(binding.inputLayoutTitledoc, null);
                selectImage("document");
            }
        } else if (id == R.id.btn_reg_submit) {
            register();
        }
    }

    private void selectImage(String type) {
        // Set before the picker starts so the result knows its slot; a later pick overwrites it.
        imgType = type;
        CropImage.activity().start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled crops return early and leave every slot as it was.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        String path = result == null ? null : result.getUriFilePath(this, true);
        // A missing result or an unreadable path shows an error and fills no slot.
        if (path == null) {
            onError(getString(R.string.file_unreadable));
            return;
        }
        Uri uri = result.getUriContent();
        // Only the last path segment is shown to the user; the full path is what gets uploaded.
        String fileName = uri.getLastPathSegment();
        if (imgType.equals("licence")) {
            fileLicence = path;
            showFile(binding.filelicence, fileName);
        } else if (imgType.equals("photo")) {
            filePhoto = path;
            showFile(binding.fileuphoto, fileName);
        } else if (imgType.equals("permit")) {
            filePermit = path;
            showFile(binding.filepermit, fileName);
        } else if (imgType.equals("police")) {
            // The file proves the verification, so it ticks the box.
            filePolice = path;
            binding.policeverfication.setChecked(true);
            Toast.makeText(this, fileName, Toast.LENGTH_SHORT).show();
        } else if (imgType.equals("document")) {
            DoxFile doxFile = new DoxFile();
            // The title is read at return time and the field is cleared below, so each further
            // document needs a new title.
            doxFile.setTitle(binding.edtTitledoc.getText().toString().trim());
            doxFile.setFile(path);
            multipleFile.add(doxFile);
            binding.edtTitledoc.setText("");
            showDocuments();
        }
    }

    private void showFile(TextView view, String fileName) {
        view.setVisibility(View.VISIBLE);
        view.setText(fileName);
    }

    /**
     * A fresh adapter on every change redraws the whole list from multipleFile.
     */
    private void showDocuments() {
        binding.alldox.setExpanded(true);
        binding.alldox.setAdapter(new DocumentAdapter());
    }

    /**
     * Rows of multipleFile (layout document_list); the bin removes the row's document.
     */
    private class DocumentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return multipleFile.size();
        }

        @Override
        public Object getItem(int i) {
            return multipleFile.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup parent) {
            // A recycled row is reused, so every field is set again below.
            if (view == null) {
                view = LayoutInflater.from(RegistrationActivity.this).inflate(R.layout.document_list, parent, false);
            }
            ((TextView) view.findViewById(R.id.edt_titledoc)).setText(multipleFile.get(i).getTitle());
            // The listener is replaced on every bind so the bin acts on this row's current
            // position.
            view.findViewById(R.id.dlt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal shifts later documents down: deleting index 0 of [A, B, C] leaves B
                    // at 0 and C at 1, and the rebuild makes the rows match.
                    multipleFile.remove(i);
                    showDocuments();
                }
            });
            return view;
        }
    }

    /**
     * Status 200 replaces zones; any other status goes to handleError and a network failure to
     * onError, both leaving the old list in place.
     */
    private void loadZones() {
        enableLoadingBar(true);
        getApplicationClass().getApiService().GetCity("").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                enableLoadingBar(false);
                if (response.code() == 200) {
                    zones = readList(response.body());
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                enableLoadingBar(false);
                t.printStackTrace();
                onError(null);
            }
        });
    }

    /**
     * Answers the same way as loadZones, but fills subzones for the given zone id.
     */
    private void loadSubzones(String zone) {
        enableLoadingBar(true);
        getApplicationClass().getApiService().GetSubCity(zone).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                enableLoadingBar(false);
                if (response.code() == 200) {
                    subzones = readList(response.body());
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                enableLoadingBar(false);
                t.printStackTrace();
                onError(null);
            }
        });
    }

    /**
     * Zones or subzones from an answer's "data" array of {_id, title}.
     */
    private ArrayList<CityGetSet> readList(JsonObject body) {
        // Each element must be an object with string _id and title fields; the order of "data" is
        // kept.
        ArrayList<CityGetSet> result = new ArrayList<>();
        JsonArray data = body.getAsJsonArray("data");
        for (JsonElement element : data) {
            CityGetSet item = new CityGetSet();
            item.set_id(element.getAsJsonObject().get("_id").getAsString());
            item.setName(element.getAsJsonObject().get("title").getAsString());
            result.add(item);
        }
        return result;
    }

    /**
     * Labels come out in list order, so the dialog's index `which` maps straight back to the list.
     */
    private CharSequence[] names(ArrayList<CityGetSet> list) {
        CharSequence[] names = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }

    /**
     * A new zone clears the chosen subzone and fetches the zone's subzones.
     */
    private void pickZone() {
        getAlertDialogBuilder(getString(R.string.zone), null, true)
                .setItems(names(zones), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CityGetSet zone = zones.get(which);
                        binding.edtZone.setText(zone.getName());
                        // Re-picking the same zone keeps the subzone and skips the reload.
                        if (!zone.get_id().equals(zoneId)) {
                            zoneId = zone.get_id();
                            subzoneId = "";
                            // Emptied at once so the subzone dialog cannot offer the old zone's
                            // entries while the new ones load.
                            subzones = new ArrayList<>();
                            binding.edtSubzone.setText("");
                            loadSubzones(zoneId);
                        }
                    }
                })
                .show();
    }

    private void pickSubzone() {
        // With no zone chosen there is no subzone list to offer, so an error is set on the zone
        // field instead.
        if (zoneId.equals("")) {
            setFieldError(binding.inputLayoutZone, getString(R.string.zone_error));
            return;
        }
        getAlertDialogBuilder(getString(R.string.subzone), null, true)
                .setItems(names(subzones), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        subzoneId = subzones.get(which).get_id();
                        binding.edtSubzone.setText(subzones.get(which).getName());
                    }
                })
                .show();
    }

    /**
     * The expiry date, from today on, as MM-dd-yyyy.
     */
    private void pickExpiry() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                // The picker's month is zero-based as Calendar expects, and MM prints it
                // one-based, so month index 2 shows as 03.
                chosen.set(year, month, dayOfMonth);
                binding.edtExpireon.setText(DateFormat.format("MM-dd-yyyy", chosen));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The minimum sits a second before now, so today itself stays selectable while earlier
        // days are not.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    /**
     * Sends nothing unless validation passes. The licence and photo go as driving_licence and profile_photo,
     * the documents as documents[0..] with their titles comma-joined in the same order, the permit (when
     * given) as driver_permit; with a police verification file the request goes through registration,
     * else through registration1.
     */
    private void register() {
        if (!validateAllFields()) {
            return;
        }
        MultipartBody.Part licence = filePart("driving_licence", fileLicence);
        MultipartBody.Part photo = filePart("profile_photo", filePhoto);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        String titles = "";
        for (int i = 0; i < multipleFile.size(); i++) {
            // Titles follow the document order: documents A then B give "A,B", with A's file as
            // documents[0] and B's as documents[1].
            titles = i == 0 ? multipleFile.get(i).getTitle() : titles + "," + multipleFile.get(i).getTitle();
            files.add(filePart(String.format(Locale.ENGLISH, "documents[%d]", i), multipleFile.get(i).getFile()));
        }
        // The permit is optional and goes into the same file array as the documents, after them.
        if (!filePermit.equals("")) {
            files.add(filePart("driver_permit", filePermit));
        }
        MultipartBody.Part[] imageFiles = files.toArray(new MultipartBody.Part[0]);

        String token = "";
        // Any exception leaves the token empty, and registration still goes ahead.
        try {
            token = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception ex) {
        }

        RequestBody zone = text(zoneId);
        RequestBody subzone = text(subzoneId);
        RequestBody firstName = text(binding.edtFname.getText().toString());
        RequestBody lastName = text(binding.edtLname.getText().toString());
        RequestBody email = text(binding.edtEmail.getText().toString());
        RequestBody mobile = text(binding.edtCnumber.getText().toString());
        RequestBody licenceNumber = text(binding.edtDlnumber.getText().toString());
        RequestBody companyName = text(binding.edtCname.getText().toString());
        RequestBody permitNumber = text(binding.edtPnumber.getText().toString());
        RequestBody licenceExpire = text(binding.edtExpireon.getText().toString());
        // The push token is null until Firebase has one.
        RequestBody deviceToken = text(token == null ? "" : token);
        RequestBody mobile2 = text(binding.edtEcnumber.getText().toString());
        // Sent as the text "true" or "false"; picking a police file ticks the box, and the user
        // may also change it.
        RequestBody policeVerified = text(String.valueOf(binding.policeverfication.isChecked()));
        RequestBody address = text(binding.edtRaddress.getText().toString());
        RequestBody title = text(titles);

        Call<JsonElement> call;
        // The two endpoints take the same fields; only the first also takes the
        // police_verification part.
        if (!filePolice.equals("")) {
            call = getApplicationClass().getApiService().registration(zone, subzone, firstName, lastName, email, mobile,
                    licenceNumber, licence, photo, companyName, permitNumber, licenceExpire, deviceToken, mobile2,
                    policeVerified, address, title, imageFiles, filePart("police_verification", filePolice));
        } else {
            call = getApplicationClass().getApiService().registration1(zone, subzone, firstName, lastName, email, mobile,
                    licenceNumber, licence, photo, companyName, permitNumber, licenceExpire, deviceToken, mobile2,
                    policeVerified, address, title, imageFiles);
        }
        enableLoadingBar(true);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                enableLoadingBar(false);
                if (response.code() == 200) {
                    // A 200 answer must carry a string "reply" and a "data" object with "_id",
                    // which is passed on as "pid".
                    JsonObject body = response.body().getAsJsonObject();
                    Toast.makeText(RegistrationActivity.this, body.get("reply").getAsString(), Toast.LENGTH_SHORT).show();
                    String providerId = body.getAsJsonObject("data").get("_id").getAsString();
                    startActivity(new Intent(RegistrationActivity.this, AddDriverActivity.class)
                            .putExtra("cityid", zoneId).putExtra("pid", providerId));
                    // Closing the form keeps Back from returning to a form that has already been
                    // sent.
                    finish();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                enableLoadingBar(false);
                t.printStackTrace();
                onError(null);
            }
        });
    }

    private RequestBody text(String value) {
        // Every text value is trimmed before it is sent, so it must not be null.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value.trim());
    }

    private MultipartBody.Part filePart(String name, String path) {
        File file = new File(path);
        // Every file goes as image/jpeg under its file name, whatever its real type.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors show at once. Alternate mobile,
     * company, permit, police verification and documents are optional.
     */
    private boolean validateAllFields() {
        // On booleans &= evaluates both sides, so each require call still runs and sets or clears
        // its error after an earlier failure.
        boolean isValid = true;
        isValid &= require(binding.inputLayoutZone, !zoneId.equals(""), R.string.zone_error);
        isValid &= require(binding.inputLayoutSubzone, !subzoneId.equals(""), R.string.subzone_error);
        isValid &= require(binding.inputLayoutFname, StringUtility.validateEditText(binding.edtFname), R.string.first_name_error);
        isValid &= require(binding.inputLayoutLname, StringUtility.validateEditText(binding.edtLname), R.string.last_name_error);
        isValid &= require(binding.inputLayoutEmail, StringUtility.validateEmail(binding.edtEmail), R.string.error_email_invalid);
        isValid &= require(binding.inputLayoutCnumber, StringUtility.validateEditText(binding.edtCnumber), R.string.mobile_error);
        isValid &= require(binding.inputLayoutDlnumber, StringUtility.validateEditText(binding.edtDlnumber), R.string.licence_number_error);
        isValid &= require(binding.inputLayoutExpireon, StringUtility.validateEditText(binding.edtExpireon), R.string.licence_expiry_error);
        isValid &= require(binding.inputLayoutRaddress, StringUtility.validateEditText(binding.edtRaddress), R.string.address_error);
        // The two required files have no field of their own, so a toast reports them instead.
        if (fileLicence.equals("")) {
            Toast.makeText(this, R.string.licence_file_error, Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        if (filePhoto.equals("")) {
            Toast.makeText(this, R.string.photo_file_error, Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }

    private boolean require(TextInputLayout layout, boolean ok, int errorRes) {
        // A null error clears any earlier message, so a corrected field loses its old error on the
        // next check.
        setFieldError(layout, ok ? null : getString(errorRes));
        return ok;
    }
}
