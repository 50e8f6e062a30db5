/*
 * Drives a team-settings grid in which each TeamMember becomes one of three tiles: a member card,
 * an add tile or a delete tile, chosen by the item's own type number. The constructor's type
 * support picks the layout from that number. getViewBindClass picks the binding class from the
 * same numbers, and onBindViewHolder casts the holder's binding on the same basis, so all three
 * mappings must stay in step. The delete tile flips isEditStatus, which every member card reads to
 * decide whether its delete icon shows.
 */
package com.norronor.amap.ui.team.setting;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;
import com.norronor.amap.api.responses.TeamMember;
import com.norronor.amap.databinding.TeamSettingMemberAddItemBinding;
import com.norronor.amap.databinding.TeamSettingMemberDelItemBinding;
import com.norronor.amap.databinding.TeamSettingMemberItemBinding;
import com.norronor.app.base.util.ImageUtils;

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;
import library.common.framework.ui.widget.ToastHelper;

public final class TeamSettingAdapter extends MultiTypeAdapter<TeamMember> {
   /**
    * True while the grid is in edit mode. Within this class only setEditStatus writes it, and that
    * method also refreshes every row.
    */
   public boolean isEditStatus;

   public TeamSettingAdapter(Context context) {
      super(context, new MultiTypeSupport<TeamMember>() {
         @Override
         public int getItemViewType(TeamMember item, int position) {
            return item.getType();
         }

         @Override
         public int getLayoutId(int viewType) {
            // Type 1 maps to the add layout and 2 to the delete layout. Any other value, including
            // 0 or an unknown number, falls through to the member layout.
            return viewType == TeamSettingAdapter.ItemTypeEnum.MemberAdd.getType() ? R.layout.team_setting_member_add_item : (viewType == TeamSettingAdapter.ItemTypeEnum.MemberDel.getType() ? R.layout.team_setting_member_del_item : R.layout.team_setting_member_item);
         }
      });
   }

   private final void setEditStatus(boolean isEditStatus) {
      this.isEditStatus = isEditStatus;
      // A full refresh is needed because the flag changes the delete icon on every member card,
      // not only on the tile that was tapped.
      this.notifyDataSetChanged();
   }

   @Override
   public Class<? extends ViewBinding> getViewBindClass(int viewType) {
      // Must mirror getLayoutId: each type has to select the binding class generated for the
      // layout chosen there, or the cast in onBindViewHolder will not match the inflated view.
      return viewType == TeamSettingAdapter.ItemTypeEnum.MemberAdd.getType() ? TeamSettingMemberAddItemBinding.class : (viewType == TeamSettingAdapter.ItemTypeEnum.MemberDel.getType() ? TeamSettingMemberDelItemBinding.class : TeamSettingMemberItemBinding.class);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      TeamMember item = this.getItem(position);
      int itemViewType = this.getItemViewType(position);
      LinearLayout root;
      OnClickListener listener;
      if (itemViewType == TeamSettingAdapter.ItemTypeEnum.MemberAdd.getType()) {
         root = ((TeamSettingMemberAddItemBinding)holder.getViewBinding()).getRoot();
         listener = new OnClickListener() {
            public final void onClick(View it) {
               ToastHelper.showToast(TeamSettingAdapter.this.mContext, "分享至微信组队");
            }
         };
         root.setOnClickListener(listener);
      } else if (itemViewType == TeamSettingAdapter.ItemTypeEnum.MemberDel.getType()) {
         root = ((TeamSettingMemberDelItemBinding)holder.getViewBinding()).getRoot();
         listener = new OnClickListener() {
            public final void onClick(View it) {
               // Toggles edit mode. For example, false becomes true and every member card rebinds,
               // showing its delete icon unless that member is the captain.
               TeamSettingAdapter.this.setEditStatus(TeamSettingAdapter.this.isEditStatus ^ true);
            }
         };
         root.setOnClickListener(listener);
      } else {
         TeamSettingMemberItemBinding itemViewBinding = (TeamSettingMemberItemBinding)holder.getViewBinding();
         itemViewBinding.ivAvatar.setDrawCircle();
         itemViewBinding.tvName.setText(item.getTeamNickName());
         ImageUtils.display(this.mContext, item.getTeamAvatar(), itemViewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
         // The delete icon needs both edit mode and isCaptain() equal to 0. So in edit mode a
         // captain (1) keeps it hidden while a 0 member shows it. Any other isCaptain value hides
         // both this icon and the leader badge below.
         itemViewBinding.ivDel.setVisibility(this.isEditStatus && item.isCaptain() == 0 ? View.VISIBLE : View.GONE);
         itemViewBinding.tvIsLeader.setVisibility(item.isCaptain() == 1 ? View.VISIBLE : View.GONE);
         // Registers the delete icon's id with the holder on each bind of a member card; add and
         // delete tiles register no child ids.
         holder.addOnClickListener(R.id.ivDel);
      }

   }

   public static enum ItemTypeEnum {
      MemberItem(0),
      MemberAdd(1),
      MemberDel(2);

      public final int type;

      private ItemTypeEnum(int type) {
         this.type = type;
      }

      public final int getType() {
         return this.type;
      }
   }

}
