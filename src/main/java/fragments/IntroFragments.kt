/*
 * Three intro pages, each inflating its own layout and wiring its buttons to ViewPagerActivity.
 * Page one's next calls stepTwoApi, and page two's back and next call stepOneApi and stepThreeApi.
 * Page three's back returns to stepTwoApi while its next calls openSignUp. Each page casts its
 * host activity, so in any other activity onViewCreated throws ClassCastException.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.ralvodex.niveshpob.R
import com.ralvodex.niveshpob.ui.activities.ViewPagerActivity

/** The pages of the intro pager (ViewPagerActivity); their buttons move it through its steps. */
class FirstFragment : Fragment(R.layout.intro_first) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = requireActivity() as ViewPagerActivity
        view.findViewById<Button>(R.id.nextButton).setOnClickListener { pager.stepTwoApi() }
    }
}

class SecondFragment : Fragment(R.layout.intro_second) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = requireActivity() as ViewPagerActivity
        view.findViewById<Button>(R.id.backButton).setOnClickListener { pager.stepOneApi() }
        view.findViewById<Button>(R.id.nextButton).setOnClickListener { pager.stepThreeApi() }
    }
}

class ThirdFragment : Fragment(R.layout.intro_third) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = requireActivity() as ViewPagerActivity
        view.findViewById<Button>(R.id.backButton).setOnClickListener { pager.stepTwoApi() }
        view.findViewById<Button>(R.id.nextButton).setOnClickListener { pager.openSignUp() }
    }
}
