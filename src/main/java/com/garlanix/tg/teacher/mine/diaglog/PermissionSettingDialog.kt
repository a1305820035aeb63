/*
 * Shows a bottom dialog listing four permission groups, each with a switch showing whether every
 * permission in that group is currently granted. Tapping a switch asks for that group's
 * permissions through PermissionX. When the request finishes, the whole list is rebuilt so the
 * switches show the new grant state.
 */
package com.garlanix.tg.teacher.mine.diaglog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.common.permissions.Permissions
import com.garlanix.tg.teacher.databinding.DialogPermissionSettingBinding
import com.garlanix.tg.teacher.mine.bean.PermissionSettingBean
import com.permissionx.guolindev.PermissionX

/**
 *权限设置
 */
class PermissionSettingDialog(var activity: FragmentActivity) : Dialog(activity, R.style.BottomDialog) {


    var iClickListener: ((Int) -> Unit)? = null


    /**
     * Built lazily, so getList first runs, and grant states are first read, when onCreate attaches
     * the adapter.
     */
    val adapter: BaseQuickAdapter<PermissionSettingBean, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<PermissionSettingBean, BaseViewHolder>(R.layout.item_permission_setting_sub, getList()) {
            /**
             * The switch only mirrors isCheck as it was computed when the list was built; it is
             * refreshed by rebuilding the list, not by tracking taps.
             */
            override fun convert(holder: BaseViewHolder, item: PermissionSettingBean) {
                holder.setText(R.id.tv_name, item.name)
                holder.getView<SwitchCompat>(R.id.sw_button).isChecked = item.isCheck
            }

        }
    }

    /**
     * Creates new beans and queries the grant state on every call, which is why it can be reused
     * to refresh the switches after a request.
     */
    fun getList(): ArrayList<PermissionSettingBean> {
        val list = ArrayList<PermissionSettingBean>(4)
        list.add(
            PermissionSettingBean(
                "地理位置",
                Permissions.LOCATION, isAllGranted(Permissions.LOCATION),
            )
        )
        list.add(
            PermissionSettingBean(
                "相机",
               Permissions.CAMERA, isAllGranted(Permissions.CAMERA)
            )
        )
        list.add(
            PermissionSettingBean(
                "文件存储",
                Permissions.STORAGE,isAllGranted(Permissions.STORAGE),
            )
        )
        list.add(
            PermissionSettingBean(
                "麦克风",
                Permissions.RECORD, isAllGranted(Permissions.RECORD))

        )
        return list
    }

    /**
     * Returns false at the first denied permission; an empty array returns true.
     */
    fun isAllGranted(permissions: Array<String>): Boolean {
        for (p in permissions) {
            if (!PermissionX.isGranted(context, p)) {
                return false
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPermissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Full width plus bottom gravity makes the dialog a bottom sheet.
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        binding.tvCancel.setOnClickListener {
            cancel()
        }
        with(binding.rv) {
            layoutManager = LinearLayoutManager(this@PermissionSettingDialog.context)
            adapter = this@PermissionSettingDialog.adapter
        }
        // The adapter reports child clicks only for registered view ids, so this call must come
        // before taps on the switch reach the listener.
        adapter.addChildClickViewIds(R.id.sw_button)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.sw_button) {
                // If permissions are permanently denied, onForwardToSettings shows a dialog naming
                // the group and sends the user to system settings.
                PermissionX.init(activity)
                    .permissions(*(adapter.getItem(position) as PermissionSettingBean).value)
                    .onForwardToSettings { scope, deniedList ->
                        val bean = adapter.getItem(position) as PermissionSettingBean?
                        val message = "您需要去设置当中同意" + bean?.name + "权限"
                        // 弹窗申请
                        scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消")
                    }
                    .request { _, _, _ ->
                        adapter.setNewData(getList())
                    }

            }
        }
    }
}
