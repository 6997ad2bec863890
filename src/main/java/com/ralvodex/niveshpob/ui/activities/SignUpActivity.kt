/*
 * Hosts SignUpFragment and reports onboarding progress to CleverTap. init builds a SignUpViewModel
 * from the API client, saves an optional flavor, and hands the "type" and "arnType" extras to the
 * fragment in a Bundle. sendOnboardingEvent builds a property map and pushes a "Partner
 * Onboarding" event. The CleverTap instance is set after init, so an event sent before that is
 * dropped by the safe call.
 */
package com.ralvodex.niveshpob.ui.activities

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.clevertap.android.sdk.CleverTapAPI

import com.ralvodex.niveshpob.R

import databinding.SignUpBinding

import factory.ViewModelFactory

import fragments.SignUpFragment

import network.ApiClient

import prefs.SessionPrefs

import repository.ApiRepository

import viewmodel.SignUpViewModel

import java.util.HashMap

class SignUpActivity : BaseActivity() {

    lateinit var signUpViewModel: SignUpViewModel
    lateinit var binding: SignUpBinding
    private var type: Int? = null
    private var cleverTapApi: CleverTapAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        cleverTapApi = CleverTapAPI.getDefaultInstance(applicationContext)
    }

    /**
     * Can be called from outside this class, for example by the hosted fragment, since it is
     * public.
     */
    fun sendOnboardingEvent(
        mobileNO: String, SubBrokerCode: String, RoleId: String, screenName: String,
        statusSuccess: Boolean, statuscomplete: Boolean
    ) {
        val prop = HashMap<String, Any>()
        prop["mobileNO"] = mobileNO
        prop["SubBrokerCode"] = SubBrokerCode
        prop["RoleId"] = RoleId
        prop["Screen"] = screenName
        // Source is added only when the stored value is non-empty.
        if (SessionPrefs(this).getSource().length > 0) {
            prop["Source"] = SessionPrefs(this).getSource()
        }

        // Status follows both flags: complete and success gives "Success", complete without
        // success gives "Failed", and an incomplete step gives no Status key.
        if (statusSuccess && statuscomplete) {
            prop["Status"] = "Success"
        } else if (!statusSuccess && statuscomplete) {
            prop["Status"] = "Failed"
        }

        cleverTapApi?.pushEvent("Partner Onboarding", prop)
    }

    private fun init() {
        signUpViewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiRepository(ApiClient.getApiService()))
        ).get(SignUpViewModel::class.java)
        // A missing "type" extra becomes 0, so the later type!! cannot fail.
        type = intent.getIntExtra("type", 0)
        if (intent.hasExtra("flavor"))
            // toString on a null extra would store the text "null", but the hasExtra check comes
            // first.
            SessionPrefs(this).saveFlavor(intent.getStringExtra("flavor").toString())
        binding = SignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = Bundle()
        bundle.putInt("type", type!!)
        bundle.putString("arnType", intent.getStringExtra("arnType"))
        val signupFragment = SignUpFragment()
        signupFragment.arguments = bundle
        // The fragment is added on every onCreate, including recreation after a configuration
        // change.
        supportFragmentManager.beginTransaction().add(R.id.container, signupFragment).commit()
    }
}
