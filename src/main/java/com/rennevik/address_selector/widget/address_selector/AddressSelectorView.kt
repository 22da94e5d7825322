/*
 * Presents a four-level province, city, area and street picker as ViewPager2 pages with tabs,
 * loading each level through AddressDao. Each level has a MutableLiveData request key that is
 * switchMapped to a DAO query, and the resulting lists are observed only while the view is
 * attached, each pushed into that level's DivisionAdapter. A click on one level stores the choice,
 * requests the next level by its code, trims pageDivisions back to that level and appends the next
 * page, then rebuilds the tabs through TabLayoutMediator. Picking a street passes all four
 * entities to the completion listener.
 */
package com.rennevik.address_selector.widget.address_selector

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rennevik.address_selector.R
import com.rennevik.address_selector.db.AppDatabase
import com.rennevik.address_selector.db.dao.AddressDao
import com.rennevik.address_selector.db.entity.Area
import com.rennevik.address_selector.db.entity.City
import com.rennevik.address_selector.db.entity.Named
import com.rennevik.address_selector.db.entity.Province
import com.rennevik.address_selector.db.entity.Street
import com.rennevik.address_selector.util.getActivity
import com.rennevik.address_selector.util.getThemeAccentColor
import com.rennevik.address_selector.util.getThemePrimaryColor
import com.rennevik.address_selector.util.setupFragments

class AddressSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val customView = LayoutInflater.from(context).inflate(R.layout.address_select_view, this, true)
    private var tabLayout: TabLayout = customView.findViewById<TabLayout>(R.id.tab_as)!!

    /**
     * Pages currently offered, in level order: it starts with only the province page, gains one
     * page per choice and is cut back when an earlier level is chosen again.
     */
    private val pageDivisions = arrayListOf<DivisionPage>()
    private val addressDao: AddressDao = AppDatabase.getDatabase(context.applicationContext).addressDao()
    /**
     * Current choice at each level, also read by the tab title lambda; a child level is reset to
     * null when its parent changes, so its tab falls back to the prompt text.
     */
    private var province: Named? = null
    private var city: Named? = null
    private var area: Named? = null
    private var street: Named? = null
    private var onSelectCompletedListener: ((Province, City, Area, Street) -> Unit)? = null
    /**
     * All four selections must be non-null and of the matching entity types, because each `as`
     * cast throws otherwise; it is called only from the street click handler.
     */
    private fun dispatchSelectCompleted() {
        onSelectCompletedListener?.invoke(
            province as Province,
            city as City,
            area as Area,
            street as Street
        )
    }

    private fun requestAreas(cityCode: String) {
        _requestAreas.value = cityCode
    }

    private val _requestAreas = MutableLiveData<String>()
    /**
     * switchMap runs the area query for each newly posted city code and drops the previous query's
     * source, so only the latest city's areas reach areaAdapter.
     */
    private val areaList: LiveData<List<Area>> =
        _requestAreas.switchMap { addressDao.findAreasByCityCode(it) }

    private fun requestCities(provinceCode: String) {
        _requestCities.value = provinceCode
    }

    private val _requestCities = MutableLiveData<String>()
    private val cityList: LiveData<List<City>> =
        _requestCities.switchMap { addressDao.findCitiesByProvinceCode(it) }


    private fun requestStreets(areaCode: String) {
        _requestStreets.value = areaCode
    }

    private val _requestStreets = MutableLiveData<String>()
    private val streetList: LiveData<List<Street>> =
        _requestStreets.switchMap { addressDao.findStreetsByAreaCode(it) }

    // Re-posting the current value triggers the province query
    private fun requestProvinces() {
        provinceRequest.value = provinceRequest.value
    }

    private val provinceRequest = MutableLiveData<String>()
    private val provinceList: LiveData<List<Province>> =
        provinceRequest.switchMap {
            addressDao.findProvinces()
        }
    /**
     * Keeps the first fragmentCount pages. For example, with 4 pages and fragmentCount 2, index 2
     * is removed twice, leaving 2 pages; a list already at or below the count is left unchanged.
     */
    private fun truncatePages(fragmentCount: Int) {
        if (pageDivisions.size > fragmentCount)
            while (pageDivisions.size != fragmentCount) {
                pageDivisions.removeAt(fragmentCount)
            }
    }

    private val provinceAdapter = DivisionAdapter()
    private val cityAdapter = DivisionAdapter()
    private val areaAdapter = DivisionAdapter()
    private val streetAdapter = DivisionAdapter()

    private val provincePage = DivisionPage(provinceAdapter)
    private val cityPage = DivisionPage(cityAdapter)
    private val areaPage = DivisionPage(areaAdapter)
    private val streetPage = DivisionPage(streetAdapter)

    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var viewPager: ViewPager2

    /**
     * The click handlers installed here read viewPager and tabLayoutMediator, which are lateinit
     * and only assigned at the end of this block; that is fine because clicks can only arrive
     * after init has finished.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AddressSelectorView
        )
        val selectColor = typedArray.getColor(
            R.styleable.AddressSelectorView_select_color,
            this.getThemePrimaryColor()
        )
        val tabIndicatorColor = typedArray.getColor(
            R.styleable.AddressSelectorView_tabIndicatorColor,
            this.getThemeAccentColor()
        )
        // All four adapters share one highlight colour, taken from the select_color attribute or
        // the theme primary colour.
        provinceAdapter.selectedColor = selectColor
        cityAdapter.selectedColor = selectColor
        areaAdapter.selectedColor = selectColor
        streetAdapter.selectedColor = selectColor
        tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor)
        // Unselected tab text is black, and the selected tab uses the same colour as the
        // highlighted list row.
        tabLayout.setTabTextColors(
            Color.BLACK,
            selectColor
        )
        typedArray.recycle()
        setupPageCallbacks()
        // Only chooseProvince adds a page, so pageDivisions starts with just the province page;
        // the other choose calls only install click handlers.
        chooseProvince()
        chooseCity()
        chooseArea()
        chooseStreet()
        // This only sets the request value; the province query runs once provinceList gains an
        // observer in onAttachedToWindow.
        requestProvinces()
        viewPager = customView.findViewById<ViewPager2>(R.id.vp2_as)!!
        // The context must resolve to an Activity, or the !! throws during construction.
        val activity = context.getActivity()!!
        setupFragments(viewPager, activity, pageDivisions, false)
        // Tabs are regenerated from the current selections each time the mediator attaches, so
        // detaching and reattaching refreshes their titles.
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            when (position) {
                0 -> tab.setText(province?.name ?: "请选择")
                1 -> tab.setText(city?.name ?: "请选择")
                2 -> tab.setText(area?.name ?: "请选择")
                3 -> tab.setText(street?.name ?: "请选择")
            }
        }
        tabLayoutMediator.attach()
    }

    /**
     * These observers are declared after init, so they are initialized after it runs; they are
     * first used on attach.
     */
    private val provinceObserver = Observer<List<Province>> {
        provinceAdapter.setData(it)
    }

    private val cityObserver = Observer<List<City>> {
        cityAdapter.setData(it)
    }

    private val areaObserver = Observer<List<Area>> {
        areaAdapter.setData(it)
    }

    private val streetObserver = Observer<List<Street>> {
        streetAdapter.setData(it)
    }

    /**
     * Each callback, when invoked, posts the parent's current code again to rerun that level's
     * query; if the parent is still null, nothing is requested.
     */
    private fun setupPageCallbacks() {
        cityPage.adapter.callback = {
            province?.code?.let { requestCities(it) }
        }
        areaPage.adapter.callback = {
            city?.code?.let { requestAreas(it) }
        }
        streetPage.adapter.callback = {
            area?.code?.let { requestStreets(it) }
        }
    }

    private fun chooseProvince() {
        pageDivisions.add(provincePage)
        provinceAdapter.onItemClickListener = OnClickListener {
            // The tag is the adapter position stored in onBindViewHolder, used here as an index
            // into items.
            val selectedIndex = it.tag as Int
            // The mediator is detached while pages change and reattached afterwards, so the tab
            // set matches the new page list and shows the new name.
            tabLayoutMediator.detach()
            province = provinceAdapter.items[selectedIndex]
            province?.code?.let { code -> requestCities(code) }
            // For example, [province, city, area, street] becomes [province], then the city page
            // is re-added to give [province, city].
            truncatePages(1)
            cityPage.adapter.resetSelection()
            pageDivisions.add(1, cityPage)
            // Clears the old city so its tab shows the prompt until a new city is picked.
            city = null
            tabLayoutMediator.attach()
            // Moves to the city page; its list fills when the city query emits.
            viewPager.setCurrentItem(1)
        }
    }

    private fun chooseCity() {
        cityAdapter.onItemClickListener = OnClickListener {
            tabLayoutMediator.detach()
            val selectedIndex = it.tag as Int
            city = cityAdapter.items[selectedIndex]
            city?.code?.let { code -> requestAreas(code) }
            truncatePages(2)
            areaPage.adapter.resetSelection()
            pageDivisions.add(2, areaPage)
            area = null
            tabLayoutMediator.attach()
            viewPager.setCurrentItem(2)
        }
    }

    private fun chooseArea() {
        areaAdapter.onItemClickListener = OnClickListener {
            tabLayoutMediator.detach()
            val selectedIndex = it.tag as Int
            area = areaAdapter.items[selectedIndex]
            area?.code?.let { code -> requestStreets(code) }
            truncatePages(3)
            streetPage.adapter.resetSelection()
            pageDivisions.add(3, streetPage)
            street = null
            tabLayoutMediator.attach()
            viewPager.setCurrentItem(3)
        }
    }

    private fun chooseStreet() {
        streetAdapter.onItemClickListener = OnClickListener {
            tabLayoutMediator.detach()
            val selectedIndex = it.tag as Int
            // Street is the last level, so no page is added; the listener fires right away.
            street = streetAdapter.items[selectedIndex]
            dispatchSelectCompleted()
            tabLayoutMediator.attach()
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so these registrations are removed explicitly in
     * onDetachedFromWindow.
     */
    private fun observeLists() {
        provinceList.observeForever(provinceObserver)
        cityList.observeForever(cityObserver)
        areaList.observeForever(areaObserver)
        streetList.observeForever(streetObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeLists()
    }

    /**
     * Removing the observers deactivates the switchMap sources; a later reattach registers them
     * again and receives the latest lists.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        provinceList.removeObserver(provinceObserver)
        cityList.removeObserver(cityObserver)
        areaList.removeObserver(areaObserver)
        streetList.removeObserver(streetObserver)

    }

    fun setOnSelectCompletedListener(listener: (Province, City, Area, Street) -> Unit) {
        this.onSelectCompletedListener = listener
    }
}
