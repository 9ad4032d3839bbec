/*
 * Shows one gym's details screen as the view side of an entity-details presenter, which is built
 * from the intent's slug extra and started at the end of onCreate. onCreate inflates the layout
 * and wires the tab pager, the photo pager, the expandable working-hours card and the localized
 * day titles. showEntity receives the loaded GymSingle and fills the binding, the score rings, the
 * weekly hours, the about text, the two tab fragments and the gallery. It then launches a
 * main-thread coroutine that advances photos until the user drags the gallery. onDestroy tears
 * down the presenter and cancels that coroutine.
 */
package rs.pelveno.app.details.ui

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.base.BaseViewPresenter
import clicklisteners.ActionClickListener
import com.upgroup.upfit.R
import app.databinding.GymDetailBinding
import entitydetails.EntityDetailsPresenter
import entitydetails.EntityDetailsView
import gallery.PhotoGalleryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.main.adapter.DetailsPagerAdapter
import rs.pelveno.app.core.ui.view.ExpandableCardView
import rs.pelveno.app.entities.models.Activity
import rs.pelveno.app.entities.models.GymSingle
import rs.pelveno.app.entities.models.Score
import rs.pelveno.app.entities.models.WorkHours
import app.main.model.FragmentEntry
import app.timetable.autoChangePhoto
import app.timetable.EntityActivitiesTimetableFragment
import app.timetable.EntityTypesFragment
import java.util.Calendar

class DetailsActivity() : BaseActivity(), EntityDetailsView {

  /**
   * Eight titles filled in onCreate: index 0 is a general label and indexes 1 to 7 are Sunday to
   * Saturday, so they line up with Calendar.DAY_OF_WEEK values.
   */
  private lateinit var workingDaysTitle: ArrayList<String>
  /**
   * Day row ids ordered Sunday first; list index i corresponds to DAY_OF_WEEK i + 1.
   */
  private val workingDaysLayouts = listOf(
    R.id.sunday_working_days_layout, R.id.monday_working_days_layout,
    R.id.tuesday_working_days_layout,
    R.id.wednesday_working_days_layout, R.id.thursday_working_days_layout,
    R.id.friday_working_days_layout, R.id.saturday_working_days_layout)
  private val enabled = true
  internal lateinit var binding: GymDetailBinding
  private lateinit var innerViewBusinessDays: View
  /**
   * Photo auto-advance coroutine started in showEntity and cancelled in onDestroy; null until a
   * gym has been shown.
   */
  private  var job: Job?= null
  /**
   * Set only in showEntity; showRoute and updateEntity read it, so calling them before a gym is
   * shown throws UninitializedPropertyAccessException.
   */
  internal lateinit var entity: GymSingle
  /**
   * The gallery advances by itself until the user drags it.
   */
  internal var isAutoChanging = true
  private var score: Score? = null
  /**
   * Total score as text; an empty value switches showEntity to the no-score layout.
   */
  private var rating = "0.00"
  private lateinit var pagerAdapter: DetailsPagerAdapter
  private lateinit var photoGalleryAdapter : PhotoGalleryAdapter

  /**
   * The card is hidden while loading and shown again by hideLoading.
   */
  override fun showLoading() {
    binding.cardView.visibility = View.GONE
  }

  override fun closeScreen() {
    finish()
  }

  override fun hideLoading() {
    binding.cardView.visibility = View.VISIBLE
  }

  override fun showRoute() {
    // Uses the gym's coordinates as the directions destination (daddr) of a maps URL.
    val url = "http://maps.google.com/maps?f=d&hl=en&daddr=${entity.basicInfo.lat},${entity.basicInfo.lng}"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Launches only when some app can handle the view intent; otherwise the call does nothing
    // visible.
    if(intent.resolveActivity(packageManager) != null) {
      startActivity(Intent.createChooser(intent, "Select an application"))
    }
  }

  override fun getDefaultError(): String{
    return resources.getString(R.string.unknown_error)
  }

  /**
   * Must run after onCreate, because it uses workingDaysTitle, innerViewBusinessDays and both
   * adapters created there.
   */
  override fun showEntity(gym: GymSingle) {
        score = gym.comments.score
        entity = gym
        // Favourite flag and distance come from the launching intent, not the loaded data; missing
        // extras fall back to false and 0.0.
        gym.basicInfo.isFavourites = intent.getBooleanExtra("is_favourite_key_extra", false)
        entity.basicInfo.distance = intent.getDoubleExtra("distance_key_extra", 0.0)
        binding.setGym(entity)
        binding.setSelectedSlot(presenter as EntityDetailsPresenter)
        binding.refresh()
        // The first featured photo becomes the header image; with none, an empty path is bound.
        var featuredPhotoPath = gym.basicInfo.photos.filter { it.isFeatured }.firstOrNull()?.path
        if(featuredPhotoPath  == null)
        {
          featuredPhotoPath = ""
        }
        binding.setGymName(featuredPhotoPath)
        // A null score or a null total both yield an empty string, which hides every ring and
        // category label and shows the no-score label instead.
        rating = score?.totalScore ?:""
        if(rating.length == 0) {
          binding.progressOne.visibility = View.INVISIBLE
          binding.progressTwo.visibility = View.INVISIBLE
          binding.progressThree.visibility = View.INVISIBLE
          binding.progressFour.visibility = View.INVISIBLE
          binding.progressFive.visibility = View.INVISIBLE
          binding.labelEquipment.visibility = View.INVISIBLE
          binding.labelHygiene.visibility = View.INVISIBLE
          binding.labelInterior.visibility = View.INVISIBLE
          binding.labelStaff.visibility = View.INVISIBLE
          binding.noScoreLabel.visibility = View.VISIBLE
        }else {
          val startColorOrange = ContextCompat.getColor(this, R.color.start_orange)
          val endColorOrange = ContextCompat.getColor(this, R.color.end_orange)
          binding.progressOne.startColor = startColorOrange
          binding.progressOne.endColor = endColorOrange
          binding.progressOne.invalidate()
          var ratingFloat = rating.toFloat()
          // Scores are scaled by ten into ring progress, e.g. a total of "4.5" gives 45.
          ratingFloat *= 10f
          binding.progressOne.setProgress(ratingFloat.toInt())
          val startColorBlue = ContextCompat.getColor(this, R.color.start_blue)
          val endColorBlue = ContextCompat.getColor(this, R.color.end_blue)
          binding.progressTwo.startColor = startColorBlue
          binding.progressTwo.endColor = endColorBlue
          binding.progressTwo.invalidate()
          binding.progressTwo.setProgressWidth(16)
          // A missing category value counts as zero, so that ring shows no progress.
          ratingFloat = score?.equipment?.toFloat() ?: 0f
          ratingFloat *= 10f
          binding.progressTwo.setProgress(ratingFloat.toInt())
          val startColorGreen = ContextCompat.getColor(this, R.color.start_green)
          val endColorGreen = ContextCompat.getColor(this, R.color.end_green)
          binding.progressThree.startColor = startColorGreen
          binding.progressThree.endColor = endColorGreen
          binding.progressThree.invalidate()
          binding.progressThree.setProgressWidth(16)
          ratingFloat = score?.staff?.toFloat() ?: 0f
          ratingFloat *= 10f
          binding.progressThree.setProgress(ratingFloat.toInt())

          val startColorPurple = ContextCompat.getColor(this, R.color.start_purple)
          val endColorPurple = ContextCompat.getColor(this, R.color.end_purple)
          binding.progressFour.startColor = startColorPurple
          binding.progressFour.endColor = endColorPurple
          binding.progressFour.invalidate()
          binding.progressFour.setProgressWidth(16)
          ratingFloat = score?.hygiene?.toFloat() ?: 0f
          ratingFloat *= 10f
          binding.progressFour.setProgress(ratingFloat.toInt())

          val startColorRed = ContextCompat.getColor(this, R.color.start_red)
          val endColorRed = ContextCompat.getColor(this, R.color.end_red)
          binding.progressFive.startColor = startColorRed
          binding.progressFive.endColor = endColorRed
          binding.progressFive.invalidate()
          binding.progressFive.setProgressWidth(16)
          ratingFloat = score?.interior?.toFloat() ?: 0f
          ratingFloat *= 10f
          binding.progressFive.setProgress(ratingFloat.toInt())
        }

        (entity.basicInfo.workHours)?.let { workHours ->
            val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            // Today's hours go into the collapsed card header; DAY_OF_WEEK runs from 1 for Sunday
            // to 7 for Saturday.
            val today = getWorkingHoursForDay(workHours, day)
            binding.expandableCardViewWorkingDays.findViewById<TextView>(R.id.expandable_card_view_business_hours).text = today
          // Example: index 2 is the Tuesday layout; correctedIndex 3 equals Calendar.TUESDAY and
          // picks title 3 and Tuesday's hours.
          workingDaysLayouts.forEachIndexed { index, dayLayout ->
                val correctedIndex = index + 1  // DAY_OF_WEEK starts with 1
                val workingDaysLayout = innerViewBusinessDays.findViewById<View>(dayLayout)
                val tvDayTitle = workingDaysLayout.findViewById<TextView>(R.id.text_day_title)
                val tvBusinessHours = workingDaysLayout.findViewById<TextView>(R.id.text_business_hours)
                tvDayTitle.text = "${workingDaysTitle[correctedIndex]}:"
                tvBusinessHours.text = getWorkingHoursForDay(workHours, correctedIndex)
                // Only today's row is restyled bold; the other rows keep their layout style.
                if (correctedIndex == day) {
                    // Below API 23 only the deprecated setTextAppearance that takes a Context
                    // exists.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        tvDayTitle.setTextAppearance(
                            applicationContext,
                            R.style.WorkingDayLabelBold
                        )
                        tvBusinessHours.setTextAppearance(
                            applicationContext,
                            R.style.WorkingDayLabelBold
                        )
                    } else {
                      tvDayTitle.setTextAppearance(R.style.WorkingDayLabelBold)
                      tvBusinessHours.setTextAppearance(R.style.WorkingDayLabelBold)
                    }
                }
            }
        }
    // A missing about-us text renders as empty; links become clickable through the movement method
    // set in onCreate.
    var aboutUsHTML = entity.basicInfo.aboutUs?.html ?: ""
    // FROM_HTML_MODE_LEGACY needs API 24; older devices use the deprecated single-argument
    // overload.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      binding.textCompanyInfo.setText(Html.fromHtml(aboutUsHTML, Html.FROM_HTML_MODE_LEGACY))
    else
      binding.textCompanyInfo.setText(Html.fromHtml(aboutUsHTML))


    val entityTypesFragment = EntityTypesFragment()
    val fragmentArgs = Bundle()
    val list = entity.basicInfo.disciplines
    // The cast requires disciplines to be an ArrayList at runtime; otherwise it throws
    // ClassCastException.
    fragmentArgs.putIntegerArrayList("entity_types_array", list as ArrayList<Int>)
    entityTypesFragment.arguments = fragmentArgs
    val entityActivitesTimetableFragment = EntityActivitiesTimetableFragment()
    // Both fragments are given the same Bundle instance, which is then filled with the activities
    // and week days after these assignments.
    entityActivitesTimetableFragment.arguments = fragmentArgs
    val activities = entity.activities
    fragmentArgs.putParcelableArrayList("entity_activities_array", activities as ArrayList<Activity>)
    fragmentArgs.putStringArrayList("week_days", workingDaysTitle)
    // Entries are appended to the adapter's list, and the tab titles come from string resources.
    pagerAdapter.entries.add(FragmentEntry(entityTypesFragment, resources.getString(R.string.entityActivity_disciplinesBtnTitle)))
    pagerAdapter.entries.add(FragmentEntry(entityActivitesTimetableFragment, resources.getString(R.string.entityActivity_activitiesBtnTitle)))
    pagerAdapter.notifyDataSetChanged()
    // Featured photos are left out of the gallery, since the first one already serves as the
    // header.
    photoGalleryAdapter.photos = entity.basicInfo.photos.filter { !it.isFeatured }
    photoGalleryAdapter.notifyDataSetChanged()
    // GlobalScope is not tied to this activity, so the job handle is kept and cancelled in
    // onDestroy.
    job = GlobalScope.launch(Dispatchers.Main) { autoChangePhoto(this@DetailsActivity) }
    binding.invalidateAll()

  }

  /**
   * Rebinds the existing entity after it changed in place, without re-running the rest of
   * showEntity.
   */
  override fun updateEntity() {
    binding.setGym(entity)
    binding.invalidateAll()
  }

  override fun showError(error: String?) {
    Toast.makeText(this, error, Toast.LENGTH_LONG).show()
  }

  override fun getContext(): Context {
    return this
  }

  override fun createPresenter(): BaseViewPresenter<*> {
    val gymKey = intent.getStringExtra("entity_slug_key")
    // A missing slug extra makes the !! throw during presenter creation.
    return EntityDetailsPresenter(this, gymKey!!)
  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_details)
        pagerAdapter = DetailsPagerAdapter(supportFragmentManager)
        photoGalleryAdapter = PhotoGalleryAdapter(this)
        // Only logs the screen density bucket; densities not listed log nothing.
        when(resources.displayMetrics.densityDpi){
            DisplayMetrics.DENSITY_LOW ->
              {
                Log.i("densityOp", "low")
              }
            DisplayMetrics.DENSITY_MEDIUM -> {
              Log.i("densityOp", "med")
            }
            DisplayMetrics.DENSITY_HIGH->
            {
              Log.i("densityOp", "high")
            }
            DisplayMetrics.DENSITY_XHIGH ->
            {
              Log.i("densityOp", "xhigh")
            }
            DisplayMetrics.DENSITY_XXHIGH ->
            {
              Log.i("densityOp", "xxhigh")
            }
            DisplayMetrics.DENSITY_XXXHIGH ->
            {
              Log.i("densityOp", "xxxhigh")
            }
        }
        binding.tabPager.adapter = pagerAdapter
        binding.galleryPager.adapter = photoGalleryAdapter
        // Any user drag turns auto-advance off for good; nothing in this class turns it back on.
        binding.galleryPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) isAutoChanging = false
            }
        })
        binding.textCompanyInfo.setMovementMethod(LinkMovementMethod.getInstance())

        binding.tabs.setupWithViewPager(binding.tabPager)
        // Expanding passes false and collapsing passes true to updateWorkingDaysTitle, so its
        // argument is true while the card is collapsed.
        binding.expandableCardViewWorkingDays.setOnExpandedListener(object : ExpandableCardView.ExpandListener {
            override fun onExpandChanged(isExpanded: Boolean) {
                if (isExpanded) {
                    updateWorkingDaysTitle(false)
                } else {
                    updateWorkingDaysTitle(true)
                }
            }
        })

      val dayTitles = arrayOf(resources.getString(R.string.entityDays_general),
        resources.getString(R.string.entityDays_sunday),
        resources.getString(R.string.entityDays_monday),
        resources.getString(R.string.entityDays_tuesday),
        resources.getString(R.string.entityDays_wednesday),
        resources.getString(R.string.entityDays_thursday),
        resources.getString(R.string.entityDays_friday),
        resources.getString(R.string.entityDays_saturday))
      // Must be built before the presenter is started below, since showEntity indexes into it.
      workingDaysTitle = ArrayList(dayTitles.toMutableList())

    // Placeholder address shown until the binding receives real data.
    binding.gymAddress = resources.getString(R.string.loading)

    // Adds the underline flag while keeping the existing paint flags.
    binding.headerView.labelNumber.paintFlags =
      binding.headerView.labelNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.headerView.labelNumber.setOnClickListener(ActionClickListener(3, this))

    // Row container that showEntity searches for each day's layout.
    innerViewBusinessDays = binding.expandableCardViewWorkingDays.findViewById(R.id.innerView)
    binding.expandableCardViewWorkingDays.findViewById<TextView>(R.id.title).text = resources.getString(R.string.entity_todayTitle)

        setTransparentStatusBar()
        // Loaded last: the result fills the adapters and views set up above.
        (presenter as EntityDetailsPresenter).initPresenter()
    }

    /**
     * The presenter is torn down before the coroutine is cancelled and before the superclass call.
     */
    override fun onDestroy() {

        (presenter as EntityDetailsPresenter).destroyPresenter()
        cancelJob()
        super.onDestroy()
    }

  private fun cancelJob() {
    try {
      // Cancels only an active job; the catch prints any exception so teardown continues.
      if (job != null && (job?.isActive == true)) {
        job?.cancel(null)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * On API 23+ the start and stop hooks swap the decor flags: visible while started, light status
   * bar after stopping.
   */
  override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun setTransparentStatusBar() {
        // The flag is both value and mask, so only the translucent-status bit changes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

    }

  /**
   * The collapsed state (true) shows the today title and today's hours; the expanded state shows
   * the working-hours title and hides today's hours with INVISIBLE, so the header keeps its space.
   */
  private fun updateWorkingDaysTitle(expanded: Boolean) {

    val title = binding.expandableCardViewWorkingDays.findViewById<TextView>(R.id.title)
    title.text = this.resources.getString(if (expanded) R.string.entity_todayTitle else R.string.working_hours)
    binding.expandableCardViewWorkingDays.findViewById<View>(R.id.expandable_card_view_business_hours).visibility = if (expanded) View.VISIBLE else View.INVISIBLE
  }

  companion object {

    const val DEFAULT_FLAGS2 = 0

    /**
     * Maps a Calendar day constant to that day's hours string; any other value returns an empty
     * string.
     */
    fun getWorkingHoursForDay(workingHours: WorkHours, day: Int): String {
      var dayForDisplay: String? = ""
      when (day) {
        Calendar.SUNDAY -> {
          dayForDisplay = workingHours.sunday
        }
        Calendar.MONDAY -> {
          dayForDisplay = workingHours.monday
        }
        Calendar.TUESDAY -> {
          dayForDisplay = workingHours.tuesday
        }
        Calendar.WEDNESDAY -> {
          dayForDisplay = workingHours.wednesday
        }
        Calendar.THURSDAY -> {
          dayForDisplay = workingHours.thursday
        }
        Calendar.FRIDAY -> {
          dayForDisplay = workingHours.friday
        }
        Calendar.SATURDAY -> {
          dayForDisplay = workingHours.saturday
        }
      }
      // A three-character value is shown as empty.
      if (dayForDisplay?.length == 3) {
        dayForDisplay = ""
      }
      // A null field for the requested day reaches here as null, and the !! throws
      // NullPointerException.
      return dayForDisplay!!
    }

  }

}
