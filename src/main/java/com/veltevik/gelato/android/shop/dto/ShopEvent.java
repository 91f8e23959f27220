/*
 * Holds an event's data: prices, images, ordering and audit fields, set through a package-private
 * all-arguments constructor or one at a time with chained setters that return the same instance.
 * The normal and event prices are each kept twice, as an int and as a preformatted String, and
 * nothing here derives one from the other. equals, hashCode and toString walk all seventeen fields
 * through the getters in one fixed order, so a change to any field changes equality. The nested
 * ShopEventBuilder mirrors those fields and prints them, with its fields starting at Java
 * defaults.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.dto.LegacyImage;

import java.util.List;

@Keep
public class ShopEvent {
    private String description;
    private int displayOrder;
    private int eventGroupId;
    private List<LegacyImage> eventImages;
    /**
     * Stored independently of eventPriceFormatted and eventPriceUnit; no formatting or unit
     * handling happens in this class.
     */
    private int eventPrice;
    private String eventPriceFormatted;
    private EventPriceUnit eventPriceUnit;
    private ShopEventType eventType;
    private int id;
    /**
     * Named isActive, but its accessors are isActive() and setActive(), and the builder holds the
     * same value as active.
     */
    private boolean isActive;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String name;
    private int normalPrice;
    private String normalPriceFormatted;
    private LegacyImage titleEventImage;
    /**
     * Kept separately from eventImages; nothing here keeps it equal to that list's size, and
     * equals compares both.
     */
    private int totalEventImageCount;

    /**
     * Package-private, so only code in the same package can call it. Argument order differs from
     * field order, with titleEventImage and totalEventImageCount right after eventGroupId and
     * eventImages last, so swapping two same-typed ints or Strings compiles without error and
     * silently stores values in the wrong fields.
     */
    ShopEvent(String description, int displayOrder, int eventGroupId, LegacyImage titleEventImage, int totalEventImageCount, int eventPrice, String eventPriceFormatted, EventPriceUnit eventPriceUnit, ShopEventType eventType, int id, boolean isActive, String lastModifiedBy, String lastModifiedDate, String name, int normalPrice, String normalPriceFormatted, List<LegacyImage> eventImages) {
        this.description = description;
        this.displayOrder = displayOrder;
        this.eventGroupId = eventGroupId;
        this.titleEventImage = titleEventImage;
        this.totalEventImageCount = totalEventImageCount;
        this.eventPrice = eventPrice;
        this.eventPriceFormatted = eventPriceFormatted;
        this.eventPriceUnit = eventPriceUnit;
        this.eventType = eventType;
        this.id = id;
        this.isActive = isActive;
        this.lastModifiedBy = lastModifiedBy;
        this.lastModifiedDate = lastModifiedDate;
        this.name = name;
        this.normalPrice = normalPrice;
        this.normalPriceFormatted = normalPriceFormatted;
        this.eventImages = eventImages;
    }

    /**
     * Returns a new ShopEventBuilder on each call, with every field at its Java default: null
     * references, 0 for ints and false for active.
     */
    public static ShopEventBuilder builder() {
        return new ShopEventBuilder();
    }

    /**
     * equals calls this on the other object, so a subclass overriding it to refuse ShopEvent keeps
     * equality symmetric instead of matching one way only.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof ShopEvent;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same reference returns true before any field is read.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShopEvent)) {
            return false;
        }
        ShopEvent shopEvent = (ShopEvent) obj;
        // Both sides must agree they can be equal; fields are then compared in the order
        // description, displayOrder, eventGroupId, titleEventImage and onward, returning false at
        // the first difference.
        if (!shopEvent.canEqual(this)) {
            return false;
        }
        String description = getDescription();
        String description2 = shopEvent.getDescription();
        // Reference fields use a null-safe check: two nulls match, one null against a value fails,
        // otherwise equals decides.
        if (description != null ? !description.equals(description2) : description2 != null) {
            return false;
        }
        // Primitive ints and the boolean are compared with != directly, so the defaults 0 and
        // false match each other.
        if (getDisplayOrder() != shopEvent.getDisplayOrder()) {
            return false;
        }
        if (getEventGroupId() != shopEvent.getEventGroupId()) {
            return false;
        }
        LegacyImage titleEventImage = getTitleEventImage();
        LegacyImage titleEventImage2 = shopEvent.getTitleEventImage();
        if (titleEventImage != null ? !titleEventImage.equals(titleEventImage2) : titleEventImage2 != null) {
            return false;
        }
        if (getTotalEventImageCount() != shopEvent.getTotalEventImageCount()) {
            return false;
        }
        if (getEventPrice() != shopEvent.getEventPrice()) {
            return false;
        }
        String eventPriceFormatted = getEventPriceFormatted();
        String eventPriceFormatted2 = shopEvent.getEventPriceFormatted();
        if (eventPriceFormatted != null ? !eventPriceFormatted.equals(eventPriceFormatted2) : eventPriceFormatted2 != null) {
            return false;
        }
        EventPriceUnit eventPriceUnit = getEventPriceUnit();
        EventPriceUnit eventPriceUnit2 = shopEvent.getEventPriceUnit();
        // Enum values compare by identity, so equals here behaves like ==.
        if (eventPriceUnit != null ? !eventPriceUnit.equals(eventPriceUnit2) : eventPriceUnit2 != null) {
            return false;
        }
        ShopEventType eventType = getEventType();
        ShopEventType eventType2 = shopEvent.getEventType();
        if (eventType != null ? !eventType.equals(eventType2) : eventType2 != null) {
            return false;
        }
        if (getId() != shopEvent.getId()) {
            return false;
        }
        if (isActive() != shopEvent.isActive()) {
            return false;
        }
        String lastModifiedBy = getLastModifiedBy();
        String lastModifiedBy2 = shopEvent.getLastModifiedBy();
        if (lastModifiedBy != null ? !lastModifiedBy.equals(lastModifiedBy2) : lastModifiedBy2 != null) {
            return false;
        }
        String lastModifiedDate = getLastModifiedDate();
        String lastModifiedDate2 = shopEvent.getLastModifiedDate();
        if (lastModifiedDate != null ? !lastModifiedDate.equals(lastModifiedDate2) : lastModifiedDate2 != null) {
            return false;
        }
        String name = getName();
        String name2 = shopEvent.getName();
        if (name != null ? !name.equals(name2) : name2 != null) {
            return false;
        }
        if (getNormalPrice() != shopEvent.getNormalPrice()) {
            return false;
        }
        String normalPriceFormatted = getNormalPriceFormatted();
        String normalPriceFormatted2 = shopEvent.getNormalPriceFormatted();
        if (normalPriceFormatted != null ? !normalPriceFormatted.equals(normalPriceFormatted2) : normalPriceFormatted2 != null) {
            return false;
        }
        List<LegacyImage> eventImages = getEventImages();
        List<LegacyImage> eventImages2 = shopEvent.getEventImages();
        // List.equals compares size and each element in order, so reordered images make two events
        // unequal, and an empty list differs from null.
        if (eventImages != null ? !eventImages.equals(eventImages2) : eventImages2 != null) {
            return false;
        }
        return true;
    }

    public String getDescription() {
        return this.description;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public int getEventGroupId() {
        return this.eventGroupId;
    }

    public List<LegacyImage> getEventImages() {
        return this.eventImages;
    }

    public int getEventPrice() {
        return this.eventPrice;
    }

    public String getEventPriceFormatted() {
        return this.eventPriceFormatted;
    }

    public EventPriceUnit getEventPriceUnit() {
        return this.eventPriceUnit;
    }

    public ShopEventType getEventType() {
        return this.eventType;
    }

    public int getId() {
        return this.id;
    }

    public String getLastModifiedBy() {
        return this.lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public String getName() {
        return this.name;
    }

    public int getNormalPrice() {
        return this.normalPrice;
    }

    public String getNormalPriceFormatted() {
        return this.normalPriceFormatted;
    }

    public LegacyImage getTitleEventImage() {
        return this.titleEventImage;
    }

    public int getTotalEventImageCount() {
        return this.totalEventImageCount;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String description = getDescription();
        // Follows result = result*59 + fieldHash starting from 1, so the first step is 59 plus the
        // description hash, with nulls counting as 43. With description null, displayOrder 2 and
        // eventGroupId 5: (43+59)*59 = 6018, +2 = 6020, *59 = 355180, +5 = 355185, and the
        // trailing *59 gives 20955915.
        int hashCode = ((((((description == null ? 43 : description.hashCode()) + 59) * 59) + getDisplayOrder()) * 59) + getEventGroupId()) * 59;
        LegacyImage titleEventImage = getTitleEventImage();
        int hashCode2 = ((((hashCode + (titleEventImage == null ? 43 : titleEventImage.hashCode())) * 59) + getTotalEventImageCount()) * 59) + getEventPrice();
        String eventPriceFormatted = getEventPriceFormatted();
        int hashCode3 = (hashCode2 * 59) + (eventPriceFormatted == null ? 43 : eventPriceFormatted.hashCode());
        EventPriceUnit eventPriceUnit = getEventPriceUnit();
        // Enum hashCode is identity-based, so this value can differ between app runs and should
        // not be stored.
        int hashCode4 = (hashCode3 * 59) + (eventPriceUnit == null ? 43 : eventPriceUnit.hashCode());
        ShopEventType eventType = getEventType();
        // The boolean adds 79 when active and 97 when not, so flipping isActive changes the hash
        // even when every other field matches.
        int hashCode5 = ((((((hashCode4 * 59) + (eventType == null ? 43 : eventType.hashCode())) * 59) + getId()) * 59) + (isActive() ? 79 : 97)) * 59;
        String lastModifiedBy = getLastModifiedBy();
        int hashCode6 = hashCode5 + (lastModifiedBy == null ? 43 : lastModifiedBy.hashCode());
        String lastModifiedDate = getLastModifiedDate();
        int hashCode7 = (hashCode6 * 59) + (lastModifiedDate == null ? 43 : lastModifiedDate.hashCode());
        String name = getName();
        int hashCode8 = ((((hashCode7 * 59) + (name == null ? 43 : name.hashCode())) * 59) + getNormalPrice()) * 59;
        String normalPriceFormatted = getNormalPriceFormatted();
        int hashCode9 = hashCode8 + (normalPriceFormatted == null ? 43 : normalPriceFormatted.hashCode());
        List<LegacyImage> eventImages = getEventImages();
        // Int arithmetic may overflow and wrap; the result stays deterministic within one run.
        return (hashCode9 * 59) + (eventImages != null ? eventImages.hashCode() : 43);
    }

    /**
     * The boolean getter uses the is prefix and pairs with setActive rather than setIsActive.
     */
    public boolean isActive() {
        return this.isActive;
    }

    /**
     * Like every setter here, it changes this instance and returns it for chaining; changing any
     * field of an event already used as a HashMap key or HashSet element leaves it under its old
     * hash.
     */
    public ShopEvent setActive(boolean isActive) {
        this.isActive = isActive;
        return this;
    }

    public ShopEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShopEvent setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
        return this;
    }

    public ShopEvent setEventGroupId(int eventGroupId) {
        this.eventGroupId = eventGroupId;
        return this;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getEventImages and alter equals and hashCode.
     */
    public ShopEvent setEventImages(List<LegacyImage> eventImages) {
        this.eventImages = eventImages;
        return this;
    }

    public ShopEvent setEventPrice(int eventPrice) {
        this.eventPrice = eventPrice;
        return this;
    }

    public ShopEvent setEventPriceFormatted(String eventPriceFormatted) {
        this.eventPriceFormatted = eventPriceFormatted;
        return this;
    }

    public ShopEvent setEventPriceUnit(EventPriceUnit eventPriceUnit) {
        this.eventPriceUnit = eventPriceUnit;
        return this;
    }

    public ShopEvent setEventType(ShopEventType shopEventType) {
        this.eventType = shopEventType;
        return this;
    }

    public ShopEvent setId(int id) {
        this.id = id;
        return this;
    }

    public ShopEvent setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
        return this;
    }

    public ShopEvent setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public ShopEvent setName(String name) {
        this.name = name;
        return this;
    }

    public ShopEvent setNormalPrice(int normalPrice) {
        this.normalPrice = normalPrice;
        return this;
    }

    public ShopEvent setNormalPriceFormatted(String normalPriceFormatted) {
        this.normalPriceFormatted = normalPriceFormatted;
        return this;
    }

    public ShopEvent setTitleEventImage(LegacyImage legacyImage) {
        this.titleEventImage = legacyImage;
        return this;
    }

    /**
     * Sets only the count; eventImages is left unchanged.
     */
    public ShopEvent setTotalEventImageCount(int totalEventImageCount) {
        this.totalEventImageCount = totalEventImageCount;
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        // Lists fields in the same order as equals and hashCode; images and lists print through
        // their own toString.
        return "ShopEvent(description=" + getDescription() + ", displayOrder=" + getDisplayOrder() + ", eventGroupId=" + getEventGroupId() + ", titleEventImage=" + getTitleEventImage() + ", totalEventImageCount=" + getTotalEventImageCount() + ", eventPrice=" + getEventPrice() + ", eventPriceFormatted=" + getEventPriceFormatted() + ", eventPriceUnit=" + getEventPriceUnit() + ", eventType=" + getEventType() + ", id=" + getId() + ", isActive=" + isActive() + ", lastModifiedBy=" + getLastModifiedBy() + ", lastModifiedDate=" + getLastModifiedDate() + ", name=" + getName() + ", normalPrice=" + getNormalPrice() + ", normalPriceFormatted=" + getNormalPriceFormatted() + ", eventImages=" + getEventImages() + ")";
    }

    /**
     * Static nested, so it needs no ShopEvent instance; it mirrors all seventeen event fields,
     * naming the active flag just active.
     */
    public static class ShopEventBuilder {
        private boolean active;
        private String description;
        private int displayOrder;
        private int eventGroupId;
        private List<LegacyImage> eventImages;
        private int eventPrice;
        private String eventPriceFormatted;
        private EventPriceUnit eventPriceUnit;
        private ShopEventType eventType;
        private int id;
        private String lastModifiedBy;
        private String lastModifiedDate;
        private String name;
        private int normalPrice;
        private String normalPriceFormatted;
        private LegacyImage titleEventImage;
        private int totalEventImageCount;

        /**
         * Package-private; code outside the package gets builders through ShopEvent.builder().
         */
        ShopEventBuilder() {
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints the builder's current values, labelling active as isActive to match
            // ShopEvent's toString.
            return "ShopEvent.ShopEventBuilder(description=" + this.description + ", displayOrder=" + this.displayOrder + ", eventGroupId=" + this.eventGroupId + ", titleEventImage=" + this.titleEventImage + ", totalEventImageCount=" + this.totalEventImageCount + ", eventPrice=" + this.eventPrice + ", eventPriceFormatted=" + this.eventPriceFormatted + ", eventPriceUnit=" + this.eventPriceUnit + ", eventType=" + this.eventType + ", id=" + this.id + ", isActive=" + this.active + ", lastModifiedBy=" + this.lastModifiedBy + ", lastModifiedDate=" + this.lastModifiedDate + ", name=" + this.name + ", normalPrice=" + this.normalPrice + ", normalPriceFormatted=" + this.normalPriceFormatted + ", eventImages=" + this.eventImages + ")";
        }
    }
}
