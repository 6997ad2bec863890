/*
 * Shows a three-page intro that the user cannot swipe through, then opens sign-up. setViewPager
 * records in SessionPrefs that the pager was shown, reads the "type" and "arnType" extras and
 * wires the fragments to the adapter and tabs. The page can change only through the stepOneApi,
 * stepTwoApi and stepThreeApi methods, and the Continue button calls openSignUp, which passes the
 * same extras on to SignUpActivity.
 */
package com.ralvodex.niveshpob.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.ralvodex.production.niveshfd.adapter.SectionsPagerAdapter

import databinding.ViewPagerBinding

import fragments.FirstFragment
import fragments.SecondFragment
import fragments.ThirdFragment

import prefs.SessionPrefs

class ViewPagerActivity : BaseActivity() {

    lateinit var binding: ViewPagerBinding
    private lateinit var fragments: Array<Fragment>
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    private var type: Int? = null
    private var arnType: String? = null

    private val firstFragment = FirstFragment()
    private val secondFragment = SecondFragment()
    private val thirdFragment = ThirdFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        binding = ViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViewPager()
    }

    private fun setViewPager() {
        // The flag is set as soon as the pager is built, before the user has seen any page.
        SessionPrefs(this).setViewPagerShown(true)
        type = intent.getIntExtra("type", 0)
        arnType = intent.getStringExtra("arnType")
        fragments = arrayOf(
            firstFragment, secondFragment, thirdFragment
        )
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager1.adapter = sectionsPagerAdapter
        // With swiping off, only the tabs or the step methods below can change the page.
        binding.viewPager1.setPagingEnabled(false)
        // A limit of 3 keeps all three fragments alive while any one page is shown.
        binding.viewPager1.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(binding.viewPager1)
        binding.viewPager1.addOnPageChangeListener(PageChangeListener())
        binding.continueButton.setOnClickListener { onContinueClick(this,it) }
    }

    private fun onContinueClick(viewPagerActivity: ViewPagerActivity, it: View) {
        openSignUp()
    }

    fun openSignUp() {
        // This replaces the activity's own intent property, so later reads of intent return the
        // sign-up intent instead of the launching one.
        intent = Intent(this, SignUpActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("arnType", arnType)
        startActivity(intent)
    }

    /**
     * The page indexes are zero-based: step one is page 0, step two is page 1 and step three is
     * page 2.
     */
    fun stepOneApi() {
        binding.viewPager1.currentItem = 0
    }

    fun stepThreeApi() {
        binding.viewPager1.currentItem = 2
    }

    fun stepTwoApi() {
        binding.viewPager1.currentItem = 1
    }
}
