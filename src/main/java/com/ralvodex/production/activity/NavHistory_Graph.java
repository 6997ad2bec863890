/*
 * Shows a scheme's name and its NAV history as lines of text, and asks the server once when the
 * screen is created. onCreate builds a JSON body holding the scheme code and sends it through
 * ApiClient with this activity as the callback. Exactly one of onResponse, onError or onFailure
 * then fills the shared body TextView with the history or a failure message.
 */
package com.ralvodex.production.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvodex.production.R;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.retrofitClient.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The NAV history of a scheme ("SCHEME_NAME", "SCHEME_CODE"), from GetNAVHistory.
 */
public class NavHistory_Graph extends AppCompatActivity implements ApiCallback {
    private TextView tvBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holding_detail);
        ((TextView) findViewById(R.id.tv_detail_title)).setText(getIntent().getStringExtra("SCHEME_NAME"));
        tvBody = findViewById(R.id.tv_detail_body);
        try {
            // The body is a single field, for example {"SchemeCode": "<code>"}, and the same JSON
            // object is also handed to apiRequest with the "GetNAVHistory" label.
            JSONObject json = new JSONObject().put("SchemeCode", getIntent().getStringExtra("SCHEME_CODE"));
            RequestBody body = RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
            // Request code 1 and this activity as the ApiCallback route the reply back to the
            // three callbacks below.
            new ApiClient().apiRequest(ApiClient.getClient().getNavHistoryGraph(body), this, 1, this, NavHistory_Graph.class.getSimpleName(), json, "GetNAVHistory");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Response<ResponseBody> response, int requestCode, Activity activity) {
        try {
            JSONObject reply = new JSONObject(response.body().string());
            JSONArray navs = reply.optJSONArray("ObjectResponse");
            StringBuilder text = new StringBuilder();
            // A missing ObjectResponse array skips the loop and leaves the text empty.
            for (int i = 0; navs != null && i < navs.length(); i++) {
                JSONObject nav = navs.getJSONObject(i);
                // Each line reads as the date, four spaces, the rs string, a space and the NAV,
                // ending in a newline.
                text.append(nav.getString("NAVDate")).append("    ").append(getString(R.string.rs)).append(" ").append(nav.getString("NAV")).append('\n');
            }
            // When no NAV lines were built, the message inside the "response" object is shown
            // instead, or an empty string if it has none.
            tvBody.setText(text.length() > 0 ? text.toString() : reply.getJSONObject("response").optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response<ResponseBody> response, int requestCode, Activity activity) {
        // Shows the HTTP status code of the unsuccessful reply, for example "Request failed: 500".
        tvBody.setText("Request failed: " + response.code());
    }

    @Override
    public void onFailure(Throwable t, int requestCode, Activity activity) {
        // Only this failure path calls Common.dismisDialog before it shows the exception message.
        Common.dismisDialog();
        tvBody.setText("Request failed: " + t.getMessage());
    }
}
