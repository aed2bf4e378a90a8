/*
 * Shows a screen titled with the brand that operate() passes in the "title" extra, with a back
 * button and a banner ad. start() shows a loading state, and 5000 ms later it shows a toast saying
 * no TV was found and hides the loading state.
 */
package screen.movie.cast.activty

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.qmuiteam.qmui.widget.QMUITopBarLayout

import screen.movie.cast.R
import screen.movie.cast.ad.AdActivity

class OperateTvActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.sctivity_operate_tv
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(intent.getStringExtra("title"))
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { v -> finish() }
        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
    }

    fun start(v: View) {
        showLoading("正在检测...")
        // postDelayed on the top bar runs the block on the main thread, which Toast and
        // hideLoading need.
        findViewById<QMUITopBarLayout>(R.id.topbar).postDelayed({
            Toast.makeText(activity, "未检测到电视设备", Toast.LENGTH_SHORT).show()
            hideLoading()
        }, 5000)

    }


    companion object {
        fun operate(context: Context, title: String) {
            val intent = Intent(context, OperateTvActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
