/*
 * Robolectric tests that drive the store page end to end. Plan JSON is written to a temp file and
 * apiUrl points at it. Each test then builds the activity and waits for the background load before
 * checking rows, status text, highlighting and the features dialog.
 */
package com.ralvovio.demo

import android.view.*
import android.widget.*
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvovio.demo.widget.plus.PlusDefaultRecyclerView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StorePageTest {
    private val folder = kotlin.io.path.createTempDirectory().toFile()
    private lateinit var page: PlusDefaultRecyclerView
    private val plans = """[{"name":"A","price":30,"month":12,"content":[{"name":"<b>B</b>b","support":true},
        {"name":"C","support":false}]}, {"name":"D","price":60,"month":6,"content":[]}]"""

    private fun serve(json: String) = folder.resolve("plans").writeText(json)

    private fun start(json: String) {
        serve(json)
        // A file: URI lets URL.readText read the temp file, so no server is needed.
        AppConfig.apiUrl = folder.toURI().toString()
        page = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.recycler)
    }

    /**
     * Loads run on a worker thread, so this idles the main looper and sleeps in turns for up to
     * 200 rounds, failing if done never holds.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        fail()
    }

    private fun texts(view: View): List<String> = if (view is ViewGroup)
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    private fun rows(group: ViewGroup = page.getRecycler()) = (0 until group.childCount).map(group::getChildAt)

    private fun highlighted(row: Int) = rows()[row].findViewById<CardView>(R.id.card).cardBackgroundColor.defaultColor ==
        page.resources.getColor(R.color.colorOrange)

    /**
     * Child 1 of the page is the status TextView.
     */
    private fun stateShows(text: Int) = (page.getChildAt(1) as TextView).let { it.isShown && it.text == it.context.getString(text) }

    @Test
    fun showsPlansWithPricesAndMonthlyAverages() {
        start(plans)
        await { rows().size == 3 }
        // The three rows are the header and two plans; the monthly average is price over months,
        // so 30/12 gives 2.50 and 60/6 gives 10.00.
        assertEquals(listOf("套餐商店", "A", "￥30.0", "￥2.50/月", "D", "￥60.0", "￥10.00/月"), texts(page.getRecycler()))
        assertTrue(!highlighted(1) && highlighted(2))
    }

    @Test
    fun emptyAnswerShowsEmptyText() {
        start("[]")
        await { stateShows(R.string.plan_empty) }
    }

    @Test
    fun errorThenTapLoadsAgain() {
        // A JSON object cannot parse as a plan array, so the load fails.
        start("{}")
        await { stateShows(R.string.plan_error) }
        serve(plans)
        // Tapping the error text starts a new load of the now valid file.
        page.getChildAt(1).performClick()
        await { rows().size == 3 }
    }

    @Test
    fun pullReplacesRows() {
        start(plans)
        await { rows().size == 3 }
        serve("""[{"name":"Solo","price":5,"month":1,"content":[]}]""")
        // Calls the SwipeRefreshLayout's stored listener directly, in place of a pull gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(page.getChildAt(0), "mListener").onRefresh()
        await { rows().size == 2 }
    }

    @Test
    fun tapOnPlanHighlightsItAndOpensItsFeatures() {
        start(plans)
        await { rows().size == 3 }
        rows()[1].performClick()
        await { highlighted(1) && !highlighted(2) }
        val dialog = ShadowDialog.getLatestDialog()
        // The bold HTML in the first feature's name renders as plain "Bb".
        assertEquals(listOf("A", "￥30.0", "Bb", "C", "关闭"), texts(dialog.findViewById(android.R.id.content)))
        // Supported features get the check icon and unsupported ones the close icon.
        val icons = rows(dialog.findViewById(R.id.recycler)).map { Shadows.shadowOf(it.findViewById<ImageView>(R.id.imageIcon).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.draw_vector_check, R.drawable.draw_vector_close), icons)
        dialog.findViewById<View>(R.id.buttonClose).performClick()
        assertFalse(dialog.isShowing)
        // Reopens the dialog and recreates the activity; the dialog must not still be showing
        // afterward.
        rows()[1].performClick()
        (page.context as MainActivity).recreate()
        await { !ShadowDialog.getLatestDialog().isShowing }
    }
}
