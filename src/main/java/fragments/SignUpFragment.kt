package fragments

import androidx.fragment.app.Fragment

/** The partner sign-up form; SignUpActivity hands it "type" and "arnType" as arguments. */
class SignUpFragment : Fragment()
