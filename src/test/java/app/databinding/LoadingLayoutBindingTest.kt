/*
 * Inflates the loading layout's generated binding under Robolectric, sets its label and checks the
 * text that reaches the label view.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.upgroup.upfit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadingLayoutBindingTest {

    @Test
    fun labelReachesItsView() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<LoadingLayoutBinding>(inflater, R.layout.loading_layout, null, false)
        binding.setLabel("Checking in")
        // Binding changes are applied on a later frame; flushing them here lets the text be read
        // at once.
        binding.executePendingBindings()
        assertEquals("Checking in", binding.labelView.text.toString())
    }
}
