/*
 * Checks a mobile number locally, asks the activity's SignUpViewModel to validate the partner, and
 * shows the answer. The observer and the click handler share submittedMobile, so each answer is
 * reported to sendOnboardingEvent with the number that was actually submitted.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralvodex.niveshpob.R
import com.ralvodex.niveshpob.ui.activities.SignUpActivity
import com.ralvodex.production.util.Common

/** The partner sign-up form; SignUpActivity hands it "type" and "arnType" as arguments. */
class SignUpFragment : Fragment(R.layout.sign_up_form) {
    /**
     * Stays empty until a number passes the local check; later edits to the field do not change
     * it.
     */
    private var submittedMobile = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val signUp = requireActivity() as SignUpActivity
        val mobile = view.findViewById<EditText>(R.id.mobileEditText)
        val message = view.findViewById<TextView>(R.id.messageText)
        // Tied to the view lifecycle, so the observer goes away with the view. A missing Result
        // sends empty codes, and success means Status is exactly "Success".
        signUp.signUpViewModel.validatePartnerData.observe(viewLifecycleOwner) { answer ->
            message.text = answer.Message
            signUp.sendOnboardingEvent(
                submittedMobile, answer.Result?.SubBrokerCode.orEmpty(), answer.Result?.RoleId.orEmpty(), "SignUp",
                answer.Status == "Success", true
            )
        }
        view.findViewById<Button>(R.id.submitButton).setOnClickListener {
            val mobileNo = mobile.text.toString().trim()
            if (!Common.isIndianMobileNumber(mobileNo)) {
                message.text = getString(R.string.enter_valid_mobile)
                return@setOnClickListener
            }
            submittedMobile = mobileNo
            signUp.signUpViewModel.validatePartner(mobileNo, signUp)
        }
    }
}
