/*
 * Collects a vehicle registration for the account and city given by the "pid" and "cityid" intent
 * extras, then uploads it as one multipart request. On start it fetches the city's cars, and
 * onSuccessGetCarType turns them into a list of CityGetSet plus two comma-joined strings: one of
 * labels and one of ids, in the same order. The car dialog splits both strings, so a tapped
 * position maps to an id, and the type dialog rebuilds the same pair of strings from the chosen
 * car's types. Image picks go through the crop screen; imgType is set just before the crop starts,
 * and onActivityResult uses it to decide which slot the returned file path fills. Submitting
 * validates every field, then sends the text fields, the two photos and up to three titled
 * documents.
 */
package com.elnetix.driver.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.CropImage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityAddDriverBinding;
import com.elnetix.driver.model.CityGetSet;
import com.elnetix.driver.model.DoxFile;
import com.elnetix.driver.model.typeGetSet;
import com.elnetix.driver.utility.StringUtility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDriverActivity extends BaseActivity {
    private ActivityAddDriverBinding binding;
    /**
     * Which slot the next cropped image fills: "ulicence", "uphoto" or "multiple"; onClick sets it
     * before each crop starts and onActivityResult reads it.
     */
    String imgType = "";
    /**
     * File paths of the picked RC copy and car photo; an empty string means none was picked, which
     * validateAllFields refuses.
     */
    String filerccopy = "", filephoto = "";
    /**
     * Extra documents with their titles, capped at three by onClick; DoxListAdapter shows and
     * removes entries in this same list, so its removals change what is submitted.
     */
    ArrayList<DoxFile> multipleFile = new ArrayList<>();
    /**
     * Comma-joined labels and ids of every parsed car, built in the same order so that index n of
     * one split matches index n of the other.
     */
    String allVehicle = "";
    String allVehicleId = "";
    /**
     * Ids of the chosen car and car type that are sent on submit; both stay empty until chosen
     * from the dialogs.
     */
    String cVehicleid = "";
    String cVehicleidtype ="";
    /**
     * Parsed cars of the city, in the order of allVehicle; carPosid indexes it.
     */
    ArrayList<CityGetSet> list = new ArrayList<>();
    /**
     * Comma-joined type titles and ids of the chosen car, cleared and rebuilt each time the type
     * dialog opens.
     */
    String allVehicletype = "";
    String allVehicleIdtype = "";
    /**
     * Index into list of the last chosen car; the type dialog is refused until a car is picked.
     */
    int carPosid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_driver);
        configureToolBar(binding.toolbar, R.color.white);
        // The request reads the "cityid" extra; an intent started without extras makes getExtras()
        // return null and this call throw.
        loadGetCarType();
    }

    /**
     * Dispatches by view id. A document add needs a non-empty title first, because
     * onActivityResult reads that title from the field when the crop returns, so it must still be
     * there then.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_rccopy) {
            imgType = "ulicence";
            selectImage();
        } else if (id == R.id.btn_uphoto_dr) {
            imgType = "uphoto";
            selectImage();
        } else if (id == R.id.btn_addFile) {
            if (binding.edtTitledoc.getText().length() > 0) {
                imgType = "multiple";
                if (multipleFile.size() == 3) {
                    // At three documents the pick is refused with a message and no crop starts.
                    Toast.makeText(this, getResources().getString(R.string.enter_document), Toast.LENGTH_SHORT).show();

                } else {
                    selectImage();
                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_title), Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.btn_dr_submit) {
            getAddDriver();
        } else if (id == R.id.edt_select_car) {
            alertCar(allVehicle, binding.edtSelectCar);
        }else if (id == R.id.edt_select_cartype) {
            alertCarType(allVehicle, binding.edtSelectCartype);
        }


    }

    /**
     * Shows the car labels as a list; a tap writes the label into choiceField and takes the id at
     * the same position of allVehicleId, e.g. a tap on the second label picks the second id.
     */
    public void alertCar(String Vehicle, final EditText choiceField) {
        final CharSequence[] items = Vehicle.split(",");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Vehicle");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                choiceField.setText(items[item]);
                cVehicleid = allVehicleId.split(",")[item];
                // The type chosen belongs to the car before, so it is chosen again.
                if (carPosid != item) {
                    cVehicleidtype = "";
                    binding.edtSelectCartype.setText("");
                }
                // Remembered even when the same car is picked again, since the type dialog reads
                // its types from list at this index.
                carPosid = item;
            }

        });
        builder.show();
    }

    public void alertCarType(String Vehicle, final EditText choiceField)
    {
        allVehicletype = "";
        allVehicleIdtype = "";

        // The types are those of the chosen car, so a car is chosen first; that also waits for
        // the car list.
        if (cVehicleid.equals("")) {
            setFieldError(binding.inputLayoutSelectCar, getString(R.string.car_error));
            return;
        }
        // Joins the chosen car's type titles and ids: the first type starts each string and later
        // ones follow a comma, so types A and B give titles "A,B" with their ids in the same
        // order.
        for(typeGetSet carType : list.get(carPosid).getType())
        {
            System.out.println("Check Zone"+carType.getTitle());
            if(allVehicletype.equals(""))
            {
                allVehicletype =carType.getTitle();
                allVehicleIdtype=carType.get_id();

            }else {

                allVehicletype = allVehicletype + "," + carType.getTitle();
                allVehicleIdtype = allVehicleIdtype + "," + carType.get_id();
            }
        }

        final CharSequence[] items = allVehicletype.split(",");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Vehicle");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                choiceField.setText(items[item]);
                // The tapped position indexes the id string built in the same loop, so title and
                // id stay paired.
                cVehicleidtype = allVehicleIdtype.split(",")[item];
            }

        });
        builder.show();

    }

    /**
     * Starts the crop screen; its result comes back through onActivityResult under CropImage's
     * request code.
     */
    public void selectImage() {
        CropImage.activity().setCropMenuCropButtonTitle("Next").start(AddDriverActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("bitmap", "requestCode" + requestCode);
        // Only crop results are handled; any other request code is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUriContent();
                // The file path, not the Uri, is what gets stored and later uploaded.
                String selectedFilePath = result.getUriFilePath(this, true);
                File actualImage = new File(resultUri.getPath());
                ImageView imageView = new ImageView(this);
                // Any exception while reading or decoding the picked file is logged and reported
                // through onError, and then no slot is filled.
                try {
                    FileInputStream imageStream = new FileInputStream(selectedFilePath);
                    imageView.setImageBitmap(BitmapFactory.decodeStream(imageStream));
                    imageStream.close();
                    Bitmap yourSelectedImage = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    yourSelectedImage.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    // Takes the text after the last "/" as the shown name, e.g. ".../crop/abc.jpg"
                    // gives "abc.jpg".
                    String fileName = actualImage.toString().substring(actualImage.toString().lastIndexOf("/") + 1);
                    Toast.makeText(this, fileName, Toast.LENGTH_SHORT).show();

                    // imgType picks the slot; a new pick for the photo or RC slot replaces the
                    // older path.
                    if (imgType.equalsIgnoreCase("ulicence")) {
                        binding.filerccopy.setVisibility(View.VISIBLE);
                        binding.filerccopy.setText(fileName);
                        filerccopy = selectedFilePath;
                    } else if (imgType.equalsIgnoreCase("uphoto")) {
                        binding.fileuphoto.setVisibility(View.VISIBLE);
                        binding.fileuphoto.setText(fileName);
                        filephoto = selectedFilePath;
                    } else if (imgType.equalsIgnoreCase("multiple")) {
                        // Pairs the title typed before the pick with the file, sets a new adapter
                        // over the whole list and clears the title for the next document.
                        DoxFile doxFile = new DoxFile();
                        doxFile.setTitle(binding.edtTitledoc.getText().toString());
                        doxFile.setFile(selectedFilePath);
                        multipleFile.add(doxFile);
                        binding.alldrdox.setExpanded(true);
                        DoxListAdapter listAdapter = new DoxListAdapter(this, multipleFile);
                        binding.alldrdox.setAdapter(listAdapter);
                        binding.edtTitledoc.setText("");
                    }


                } catch (Exception e) {
                    Log.i("Error", String.valueOf(e));
                    onError(null);
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    /**
     * Lists the extra documents by title; body is the activity's own multipleFile, not a copy, so
     * removing through it changes what is submitted.
     */
    public class DoxListAdapter extends BaseAdapter {
        Context context;
        ArrayList<DoxFile> body;

        public DoxListAdapter(FragmentActivity activity, ArrayList<DoxFile> bodyVal) {
            context = activity;
            body = bodyVal;
        }

        @Override
        public int getCount() {
            return body.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;

        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View retval = inflater.inflate(R.layout.document_list, null, true);
            TextView eventName = retval.findViewById(R.id.edt_titledoc);
            ImageView trash = retval.findViewById(R.id.dlt);
            eventName.setText(" " + body.get(i).getTitle());

            eventName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddDriverActivity.this);
                    builder.setTitle("Do you want to remove this file?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            multipleFile.remove(i);
                            Log.e("Check Size", "" + multipleFile.size());
                            binding.alldrdox.setAdapter(new DoxListAdapter(AddDriverActivity.this, multipleFile));
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            return retval;
        }
    }


    /**
     * Fetches the cars of the city from the "cityid" extra and shows the loading bar until either
     * callback runs. Only a 200 reply is parsed; other codes go to handleError and network
     * failures go to onError.
     */
    private void loadGetCarType() {
        enableLoadingBar(true);
        getApplicationClass().getApiService().GetCarsType(getIntent().getExtras().getString("cityid")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                enableLoadingBar(false);
                if (response.code() == 200) {
                    onSuccessGetCarType(response.body());
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                enableLoadingBar(false);
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onError(null);

            }
        });
    }

    /**
     * Expects a "data" array whose entries have _id, title, make and a type array of objects with
     * _id and title. An entry missing any of these throws JSONException and is skipped as a whole,
     * so list and the joined strings hold only complete cars and stay index-aligned.
     */
    public void onSuccessGetCarType(final JsonObject body) {
        allVehicle = "";
        JsonArray jsonArray = body.getAsJsonArray("data");
        list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {

            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                CityGetSet cityGetSet = new CityGetSet();
                cityGetSet.set_id(jsonObject.getString("_id"));
                cityGetSet.setName(jsonObject.getString("title"));
                cityGetSet.setMake(jsonObject.getString("make"));

                JSONArray typeArray = jsonObject.getJSONArray("type");
                ArrayList<typeGetSet> typeGetSetList = new ArrayList<>();
                for(int j = 0;j<typeArray.length();j++)
                {
                    typeGetSet getSet = new typeGetSet();
                    JSONObject typeObject = new JSONObject(String.valueOf(typeArray.get(j)));
                    Log.e("Check in title",typeObject.getString("title"));

                    getSet.set_id(typeObject.getString("_id"));
                    getSet.setTitle(typeObject.getString("title"));

                    typeGetSetList.add(getSet);

                }

                for(typeGetSet getSet :typeGetSetList)
                {
                    Log.e("Check in type",getSet.getTitle());
                }

                cityGetSet.setType(typeGetSetList);
                list.add(cityGetSet);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // Each label is the make, then " -- ", then the title, e.g. make "A" and title "B" give "A
        // -- B".
        for(CityGetSet cityGetSet : list)
        {
            System.out.println("Check Zone"+cityGetSet.getName());
            if(allVehicle.equals(""))
            {
                allVehicle = cityGetSet.getMake()+" -- "+cityGetSet.getName();
                allVehicleId = cityGetSet.get_id();

            }else {

                allVehicle = allVehicle + "," + cityGetSet.getMake() + " -- " + cityGetSet.getName();
                allVehicleId = allVehicleId + "," + cityGetSet.get_id();
            }
        }
    }


    /**
     * Sends nothing unless validation passes. Each file becomes an image/jpeg part, with the
     * documents named documents[0], documents[1] and so on. Their titles are joined by commas in
     * the same order into document_title, so the nth title names documents[n].
     */
    public void getAddDriver() {
        if (validateAllFields()) {
            File rcPhoto = new File(filerccopy);
            RequestBody reqFileRc = RequestBody.create(MediaType.parse("image/jpeg"), rcPhoto);
            MultipartBody.Part RcRegistration = MultipartBody.Part.createFormData("rc_photo", rcPhoto.getName(), reqFileRc);


            File carPhoto = new File(filephoto);
            RequestBody reqFileCarphoto = RequestBody.create(MediaType.parse("image/jpeg"), carPhoto);
            MultipartBody.Part carRegistrationPhoto = MultipartBody.Part.createFormData("car_photo", carPhoto.getName(), reqFileCarphoto);


            MultipartBody.Part[] documentParts = new MultipartBody.Part[multipleFile.size()];
            String titleMulti = "";
            for (int i = 0; i < multipleFile.size(); i++) {
                if(titleMulti.equals(""))
                {
                    titleMulti = multipleFile.get(i).getTitle();
                }
                else {
                    titleMulti = titleMulti+","+multipleFile.get(i).getTitle();
                }
                File documentFile = new File(multipleFile.get(i).getFile());
                RequestBody reqImage = RequestBody.create(MediaType.parse("image/jpeg"), documentFile);
                // Locale.ENGLISH keeps the index in ASCII digits whatever the device locale.
                documentParts[i] = MultipartBody.Part.createFormData(String.format(Locale.ENGLISH, "documents[%d]", i), documentFile.getName(), reqImage);
            }


            // The "pid" and "cityid" extras from the starting intent go with the form as plain
            // text parts.
            RequestBody pid = RequestBody.create(MediaType.parse("multipart/form-data"), getIntent().getExtras().getString("pid"));
            RequestBody cityid = RequestBody.create(MediaType.parse("multipart/form-data"), getIntent().getExtras().getString("cityid"));
            RequestBody car_id = RequestBody.create(MediaType.parse("multipart/form-data"), cVehicleid);
            RequestBody pstno = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtPstno.getText().toString());
            RequestBody gstno = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtGstno.getText().toString());
            RequestBody year = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtYear.getText().toString());
            RequestBody plate_number = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtPlateno.getText().toString());
            RequestBody engineno = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtEngineno.getText().toString());
            RequestBody document_title = RequestBody.create(MediaType.parse("multipart/form-data"), titleMulti);

            RequestBody car_type_id = RequestBody.create(MediaType.parse("multipart/form-data"),cVehicleidtype);

            enableLoadingBar(true);

            getApplicationClass().getApiService().getAddTaxi(pid,cityid, car_id, pstno, gstno, year, RcRegistration, carRegistrationPhoto, plate_number, engineno, document_title,documentParts,car_type_id).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    enableLoadingBar(false);
                    if (response.code() == 200) {
                        // Reads the reply's "data" field as a string. Only the text "Taxi Added
                        // Successfully", ignoring case, counts as success; any other text is shown
                        // to the user as it is.
                        String data = new Gson().fromJson(response.body(), JsonElement.class).getAsJsonObject().get("data").getAsString();

                        Log.e("check data",data);
                        if(data.equalsIgnoreCase("Taxi Added Successfully"))
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddDriverActivity.this);
                            builder.setTitle(data);
                            // Not cancelable, so Ok is the only way out. Ok finishes this activity
                            // and the ones below it with the same affinity, stores the chosen type
                            // id under "car_id" and opens LoginActivity.
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    finishAffinity();
                                    Intent intent = new Intent(AddDriverActivity.this, LoginActivity.class);
                                    getPreferences().edit().putString("car_id",cVehicleidtype).apply();
                                    startActivity(intent);
                                }
                            });
                            builder.show();

                        }else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(AddDriverActivity.this);
                            builder.setTitle(data);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }

                    } else {
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    enableLoadingBar(false);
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


    /**
     * Checks every rule without stopping at the first failure, so all field errors and toasts show
     * at once, and fields that pass get their error cleared. The year only needs four or more
     * characters, so "20241" passes while "99" fails.
     */
    private boolean validateAllFields() {
        boolean isValid = true;

        if (cVehicleid.equals("")) {
            setFieldError(binding.inputLayoutSelectCar, getString(R.string.car_error));
            isValid = false;
        } else {
            setFieldError(binding.inputLayoutSelectCar, null);
        }
        if (cVehicleidtype.equals("")) {
            setFieldError(binding.inputLayoutSelectCartype, getString(R.string.cartype_error));
            isValid = false;
        } else {
            setFieldError(binding.inputLayoutSelectCartype, null);
        }
        if (!StringUtility.stringNotEmpty(binding.edtPlateno.getText().toString())) {
            setFieldError(binding.inputLayoutPlateno, getString(R.string.plate_error));
            isValid = false;
        } else {
            setFieldError(binding.inputLayoutPlateno, null);
        }
        if (!StringUtility.stringNotEmpty(binding.edtEngineno.getText().toString())) {
            setFieldError(binding.inputLayoutEngineno, getString(R.string.engine_error));
            isValid = false;
        } else {
            setFieldError(binding.inputLayoutEngineno, null);
        }
        if (!StringUtility.stringNotEmpty(binding.edtPstno.getText().toString())) {
            setFieldError(binding.inputLayoutPstno, getString(R.string.pst_error));
            isValid = false;
        } else {
            setFieldError(binding.inputLayoutPstno, null);
        }
        if (!StringUtility.stringNotEmpty(binding.edtGstno.getText().toString())) {
            setFieldError(binding.inputLayoutGstno, getString(R.string.gst_erro));
            isValid = false;
        } else {
            setFieldError(binding.inputLayoutGstno, null);
        }

        if (binding.edtYear.getText().toString().length() < 4) {
            setFieldError(binding.inputLayoutYear, getString(R.string.year_error));
            isValid = false;
        } else {
            setFieldError(binding.inputLayoutYear, null);
        }
        if(filerccopy.equals(""))
        {

            Toast.makeText(this, "Please Select RC COPY", Toast.LENGTH_SHORT).show();
            isValid = false;
        }


        if(filephoto.equals(""))
        {

            Toast.makeText(this, "Please Select Photo", Toast.LENGTH_SHORT).show();
            isValid = false;
        }


        // At least one extra document is required; onClick caps them at three.
        if(multipleFile.size()==0)
        {
            Toast.makeText(this, "Please Select Documents", Toast.LENGTH_SHORT).show();
            isValid = false;
        }


        return isValid;

    }
}
