/*
 * Shows a vertical list of brand names chosen by the integer "type" extra, and opens an operation
 * screen titled with the tapped brand. The companion choose() builds the intent that carries the
 * extra. init() reads the extra once and fills the adapter through one of the four init functions.
 * The click listener then dispatches on the same stored type, so type must be assigned before both
 * the list fill and any tap.
 */
package screen.movie.cast.activty

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import screen.movie.cast.R
import screen.movie.cast.ad.AdActivity
import screen.movie.cast.adapter.ChooseAdapter

class ChooseKtActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_choose_kt
    }

    // 0 air conditioner, 1 TV, 2 fan, 3 projector
    private var type = 0

    /**
     * Created in init(); since it is lateinit, reading it before init() runs throws.
     */
    private lateinit var adapter: ChooseAdapter

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { v -> finish() }
        // A launch without the extra falls back to 0, so it shows the first list.
        type = intent.getIntExtra("type", 0)
        adapter = ChooseAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (type) {
                    0 -> OperateKtActivity.operate(activity, this@ChooseKtActivity.adapter.getItem(position)!!)
                    1 -> OperateTvActivity.operate(activity, this@ChooseKtActivity.adapter.getItem(position)!!)
                }
            }
        })
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(activity,
                RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // A type outside 0 to 3 sets no title and leaves the list empty.
        when (type) {
            0 -> initKt()
            1 -> initTv()
            2 -> initFs()
            3 -> initTyy()
        }
        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private fun initKt() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择空调品牌")
        // The array order is the row order, so a tapped position maps straight to one of these
        // strings, and the last entry serves as a catch-all.
        val strings = arrayOf("格力", "海尔", "美的", "长虹", "志高", "华宝", "科龙", "TCL",
                "格兰仕", "华凌", "奥克斯", "春兰", "新科", "海信", "新飞", "三星", "三洋", "日立", "惠而浦", "伊莱克斯",
                "LG", "夏普", "松下", "康佳", "其他")
        // setNewInstance makes this list the adapter's data and replaces any earlier items.
        adapter.setNewInstance(strings.toMutableList())
    }

    private fun initTv() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择电视品牌")
        val strings = arrayOf("索尼", "长虹", "三星", "创维", "TCL", "康佳", "海信", "海尔",
                "飞利浦", "厦华", "王牌", "高路华", "金星", "北京", "熊猫", "牡丹", "高士达", "环宇", "海虹", "其他")
        adapter.setNewInstance(strings.toMutableList())
    }

    private fun initFs() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择风扇品牌")
        val strings = arrayOf("美的", "艾美特", "格力", "先锋", "华生", "联创", "海尔", "富士宝", "长城", "宝尔玛",
                "其他")
        adapter.setNewInstance(strings.toMutableList())
    }

    private fun initTyy() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择投影仪品牌")
        val strings = arrayOf("雅图", "明基", "联想", "宏基", "纽曼", "海尔", "爱普生", "索尼", "日立", "松下",
                "三洋", "夏普", "普乐士", "日电", "三菱", "佳能", "三星", "戴尔", "富可视", "科视", "优派", "其他")
        adapter.setNewInstance(strings.toMutableList())
    }

    companion object {
        /**
         * Any int is accepted here; the opened screen only handles 0 to 3.
         */
        fun choose(context: Context, type: Int) {
            val intent = Intent(context, ChooseKtActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
