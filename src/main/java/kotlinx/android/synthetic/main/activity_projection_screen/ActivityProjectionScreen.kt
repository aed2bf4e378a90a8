// Stands in for the view properties that the retired Kotlin Android Extensions plugin generated
// from activity_projection_screen.xml (kotlinx.android.synthetic), written by hand like the
// ButterKnife *_ViewBinding classes. Each property looks its view up by id on every access.
package kotlinx.android.synthetic.main.activity_projection_screen

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import screen.movie.cast.R

val Activity.topBar: QMUITopBarLayout
    get() = findViewById(R.id.topBar)

val Activity.iv_image: ImageView
    get() = findViewById(R.id.iv_image)

val Activity.qib_play: QMUIAlphaImageButton
    get() = findViewById(R.id.qib_play)

val Activity.qib_pause: QMUIAlphaImageButton
    get() = findViewById(R.id.qib_pause)

val Activity.qib_exit: QMUIAlphaImageButton
    get() = findViewById(R.id.qib_exit)

val Activity.qib_plus: QMUIAlphaImageButton
    get() = findViewById(R.id.qib_plus)

val Activity.qib_reduce: QMUIAlphaImageButton
    get() = findViewById(R.id.qib_reduce)

val Activity.bannerView: FrameLayout
    get() = findViewById(R.id.bannerView)

val Activity.bannerView2: FrameLayout
    get() = findViewById(R.id.bannerView2)
