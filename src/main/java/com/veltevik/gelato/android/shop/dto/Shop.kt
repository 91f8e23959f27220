package com.veltevik.gelato.android.shop.dto

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.Keep
import com.veltevik.gelato.android.common.dto.LegacyImage
import com.veltevik.gelato.android.common.utils.DateUtil
import com.veltevik.gelato.android.common.utils.TagSpanHelper
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.design.dto.SourceChannelAccount

/**
 * 샵 정보
 */
@Keep
data class Shop (
    /** 파티션 샵소유의 디자인 개수 */
    var totalDesignCount: Int? = null,
    var activeEventGroup: ShopEventGroup ?= null,
    /** 행사 목록.. */
    var eventTypes: List<ShopEventType> = ArrayList(),

    /** 동/면  */
    var addrDongmyun: String? = null,
    /** 상세주소 */
    var addrRest: String? = null,
    /** 시/도  */
    var addrSido: String? = null,
    /** 시/군/구  */
    var addrSigugun: String? = null,
    var id: Long? = null,
    var isActive: Boolean? = null, //true: 활성 false: 비활성
    var latitude: Double? = null,
    var longitude: Double? = null,
    var name: String? = null,
    /** 프로필사진 */
    var profileImage: LegacyImage? = null,
    var tel: String? = null,
    /** 타이틀 가격 */
    var titlePrice: Long? = null,
    /** 타이틀 가격 문자열 */
    var titlePriceFormatted: String? = null,
    /** 해당 샵의 인테리어사진 (대표사진 제외) */
    var images: List<LegacyImage>? = null,
    /** 내가 좋아하는 샵 여부  */
    var isLiked: Boolean? = null,
    /** 추천 여부  */
    var isScraped: Boolean? = null,
    /** 샵 타이틀 디자인목록 */
    var titleDesigns: List<Design> = ArrayList(),
    /** 해당 샵의 메뉴 정보  */
    var menus: List<ShopMenu> = ArrayList(),
    /** 영업시간정보 */
    var bizHours: List<ShopBizHour> = ArrayList(),
    /** 해당 샵의 편의시설 정보 */
    var amenities: List<ShopAmenity> = ArrayList(),
    /** 리뷰개수 */
    var reviewCount: Int? = null,
    var titleImage: LegacyImage? = null,
    var distance: Int? = null,
    /** 유동인구 지역 */
    var bizAreas: List<BizArea> = ArrayList(),
    var bizHourMemo: String? = null,
    var recommendationCount: Int? = null,
    var bizStatus: BizStatus ?= null,
    // 젤라또 safe tel 관련 데이터
    /** 안심번호 사용 업체 여부 */
    var gelatoSafeTel: Boolean? = null,
    /** 안심번호 */
    var safeTel: String? = null,
    /** 마지막 업데이트 시간 */
    var lastModifiedDate: String? = null,
    var activeImageCount: Int? = null,
    var partnerLevel: String? = null,
    /** 디자인 출처 채널 계정 목록 */
    val designSourceChannelAccounts: List<SourceChannelAccount> = arrayListOf(),
    /** 카카오 아이디 타입 */
    val kakaoIdType: String? = null,
    /** 카카오 아이디 */
    val kakaoId: String? = null,
    val countryCode: String? = null,
    val countryNumber: String? = null,
) {

    /** 통계용 샵 타입 */
    enum class ShopTypeForAnalytics {
        WITHOUT_SHOP,
        CLOSED,
        INFLUENCER,
        PARTNER,
        PARTNER_WITH_EVENT
    }

    // 영업 중인 샵 여부
    val isOpenShop: Boolean
        get() = BizStatus.NORMAL == bizStatus

    /**
     * 옆 표시할 유동인구 지역을 String 만들어서 if orignial data size 1 -> no "/"
     */
    val bizAreasString: String
        get() {
            val sb = StringBuilder()
            for (bizArea in bizAreas) {
                if (bizArea.isVisible) {
                    sb.append(bizArea.name).append("/")
                }
            }

            return if (sb.isEmpty()) {
                ""
            } else {
                // Drops the trailing "/" left by the loop; visible areas A and B build "A/B/",
                // which becomes "A/B". This branch runs only after at least one name and "/" were
                // appended.
                sb.deleteCharAt(sb.length - 1).toString()
            }
        }

    // 이벤트
    /** 이벤트 여부  */
    val eventVisibility: Int
        get() = if (activeEventGroup?.events == null) View.GONE else View.VISIBLE

    /** 이벤트 더보기 버튼 보이기/감추기  */
    val moreEventButtonVisibility: Int
        get() = if (activeEventGroup?.events != null && activeEventGroup!!.events!!.size > 2) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /** 이벤트 개수  */
    val eventCountText: String
        get() =
            if (activeEventGroup?.events == null || activeEventGroup!!.events!!.isEmpty()) {
                ""
            } else {
                "(총 " + activeEventGroup!!.events!!.size + "건)"
            }

    /** 이벤트 그룹 이름 가져오기  */
    val eventName: String
        get() = if (activeEventGroup?.name != null) {
            // Non-null is checked just above, so the assertions here do not throw.
            activeEventGroup!!.name!!
        } else {
            ""
        }

    val amenityVisibility: Int
        get() = if (amenities == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /** 리뷰 개수 보기  */
    val reviewCountText: String
        get() = reviewCount.toString() + "개"

    // 영업시간
    val bizHourVisibility: Int
        get() = if (bizHours == null) View.GONE else View.VISIBLE

    // Visible for any non-null memo, including an empty string.
    val bizHourMemoVisibility: Int
        get() = if (bizHourMemo != null) View.VISIBLE else View.GONE

    // 젤라또 안심번호 설정 여부
    val gelatoSafeTelVisibility: Int
        get() = if (gelatoSafeTel == true) View.VISIBLE else View.GONE

    // 인테리어
    val interiorVisibility: Int
        get() = if (images == null || images!!.isEmpty()) View.GONE else View.VISIBLE

    /** 타이틀 가격 존재 여부 */
    val isTitlePriceExists: Boolean
        get() = titlePriceFormatted != null

    fun hasAnyActiveEvents(): Boolean {
        // True only when a group exists and reports at least one event.
        if (activeEventGroup != null && activeEventGroup!!.hasAnyEvents()) {
            return true
        }
        return false
    }

    // 메뉴
    val isMenuExists: Boolean
        get() = !menus.isEmpty()

    val moreMenuButtonVisibility: Int
        get() = if (isMenuExists && menus.size > 5) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /** 메뉴 wrapper 보기. 타이틀 가격이나 메뉴 중 하나만 있어도 보임 */
    val menuWrapperVisibility: Int
        get() = if (isTitlePriceExists || isMenuExists) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // 인테리어 이미지가 없을 때 보이는 이미지
    val notJoinedImageVisibility: Int
        get() = if (interiorVisibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // 대표 가격 타이틀 넣는 부분
    // 타이틀가격은 ㅇㅇㅇ의 젤네일 + 기본케어
    val titlePriceText: SpannableStringBuilder
        get() {
            val text = SpannableStringBuilder()

            // Without a formatted price the builder is returned empty.
            if (isTitlePriceExists) {
                val shopName = name
                val price = titlePriceFormatted

                text.append(shopName).append("의").append(TagSpanHelper.lineSeparator)

                text.append("젤네일 + 기본케어")

                text.append(" 가격은").append(TagSpanHelper.lineSeparator)
                // Start is taken after the line separator, so the colored span covers only the
                // formatted price.
                val start = text.length
                text.append(price)
                val end = text.length

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text appended at its
                // edges, so " 입니다" stays uncolored. The literal is a Long, and toInt() keeps its
                // 32 bits as the ARGB value the span takes.
                text.setSpan(
                    ForegroundColorSpan(0xFFFF8888.toInt()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.append(" 입니다")
            }
            return text
        }

    val titlePriceVisibility: Int
        get() = if (isTitlePriceExists) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // 타이틀 가격과 메뉴가 모두 있을 때 구분선 표시
    val menuDividerVisibility: Int
        get() = if (isTitlePriceExists && isMenuExists) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // Shop 주소 text
    val addressText: String
        get() = ((if (addrSido != null) "$addrSido " else "")
                + (if (addrSigugun != null) "$addrSigugun " else "")
                + if (addrDongmyun != null) "$addrDongmyun " else "")

    val lastUpdateText: String
        get() = DateUtil.parseLastModifedDate(lastModifiedDate)

    val portfolioCountText : String get() = "(" + totalDesignCount + "개)"

    /**
     * 샵 타입에 대한 통계 이름 가져오기
     */
    val shopTypeForAnalytics: ShopTypeForAnalytics
        get() {
            // Stays WITHOUT_SHOP only when bizStatus is null; any non-null status yields CLOSED,
            // PARTNER_WITH_EVENT or PARTNER.
            var type = ShopTypeForAnalytics.WITHOUT_SHOP
            if (bizStatus != null) {
                // CLOSED is checked before events, so a closed shop that still has active events
                // is reported as CLOSED, not PARTNER_WITH_EVENT.
                if (bizStatus === BizStatus.CLOSED) {
                    type = ShopTypeForAnalytics.CLOSED
                } else if (hasAnyActiveEvents()) {
                    type = ShopTypeForAnalytics.PARTNER_WITH_EVENT
                } else {
                    type = ShopTypeForAnalytics.PARTNER
                }
            }

            return type
        }




}
