package fragments

import androidx.fragment.app.Fragment

/** The pages of the intro pager (ViewPagerActivity). */
class FirstFragment : Fragment()

class SecondFragment : Fragment()

class ThirdFragment : Fragment()
