/*
 * Draws one search hit: the name with the first match of the keyword colored, and the secondary
 * fields set by whether the item is a shop or a business area. The adapter sets the item and the
 * keyword, then calls bindText.
 */
package com.veltevik.gelato.android.shop.search;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.databinding.SearchShopViewItemBinding;
import com.veltevik.gelato.android.shop.dto.SearchShop;
import com.veltevik.gelato.android.shop.dto.SearchShopType;

public class SearchShopRecyclerViewHolder extends RecyclerView.ViewHolder {

    private SearchShop searchShop;
    private String keyword;
    private SearchShopViewItemBinding binding;
    public SearchShopRecyclerViewHolder(View itemView) {
        super(itemView);
        // The binding is kept so that bindText can reach the row's views directly.
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindText(){
        String result = searchShop.getName();
        //검색 키워드 텍스트 하이라이트 처리
        int start = result.indexOf(keyword);
        int end = start + keyword.length();
        // With no match, start is -1 and the plain name is shown. An empty keyword matches at 0
        // with an end of 0, which gives a zero-length span.
        if(start != -1 && end != -1){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside it.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFF8888), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textBizName.setText(spannableStringBuilder);
        }else{
            binding.textBizName.setText(result);
        }

        // Visibility is set in both branches because holders are reused, and a row recycled from
        // the other type would otherwise keep its state. An item of any other type leaves all
        // three views as the previous binding left them.
        if(searchShop.getType() == SearchShopType.SHOP){
            binding.textDistance.setText("네일샵");
            binding.textDistance.setVisibility(View.VISIBLE);
            // Only the first business area is shown. A null or empty list, or a null name, leaves
            // textBizCategory empty.
            binding.textBizCategory.setText("");
            if(searchShop.getBizAreas() != null && !searchShop.getBizAreas().isEmpty()){
                if(searchShop.getBizAreas().get(0).getName() != null) {
                    binding.textBizCategory.setText(searchShop.getBizAreas().get(0).getName());
                }
            }
            binding.view.setVisibility(View.VISIBLE);
        }else if(searchShop.getType() == SearchShopType.BIZAREA){
            binding.textBizCategory.setText("지역");
            binding.textDistance.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        }
    }

    public void setSearchShop(SearchShop searchShop) {
        this.searchShop = searchShop;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
