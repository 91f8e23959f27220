/*
 * Holds one search hit: an id, a name, an int score, a SearchShopType and a list of BizArea
 * entries. Setters return the same instance so a hit can be filled in one chained expression.
 * Equality, hashing and toString cover all five fields through the getters, with null matching
 * only null. The fields stay mutable and feed hashCode, so changing one after the object is placed
 * in a HashSet or used as a HashMap key leaves it under its old hash.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SearchShop {
    private List<BizArea> bizAreas;
    private Long id;
    private String name;
    private int score;
    private SearchShopType type;

    /**
     * equals calls this on the other object, so a subclass that overrides it to reject SearchShop
     * makes equality fail in both directions, keeping it symmetric.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof SearchShop;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchShop)) {
            return false;
        }
        SearchShop searchShop = (SearchShop) obj;
        if (!searchShop.canEqual(this)) {
            return false;
        }
        SearchShopType type = getType();
        SearchShopType type2 = searchShop.getType();
        if (type != null ? !type.equals(type2) : type2 != null) {
            return false;
        }
        String name = getName();
        String name2 = searchShop.getName();
        if (name != null ? !name.equals(name2) : name2 != null) {
            return false;
        }
        // Score is a primitive int compared directly, so an unset score is 0 and equals another
        // unset score.
        if (getScore() != searchShop.getScore()) {
            return false;
        }
        Long id = getId();
        Long id2 = searchShop.getId();
        if (id != null ? !id.equals(id2) : id2 != null) {
            return false;
        }
        List<BizArea> bizAreas = getBizAreas();
        List<BizArea> bizAreas2 = searchShop.getBizAreas();
        // List.equals is order-sensitive: the same areas in a different order are unequal, and a
        // null list never equals an empty one.
        if (bizAreas != null ? !bizAreas.equals(bizAreas2) : bizAreas2 != null) {
            return false;
        }
        return true;
    }

    public List<BizArea> getBizAreas() {
        return this.bizAreas;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getScore() {
        return this.score;
    }

    public SearchShopType getType() {
        return this.type;
    }

    @Override // java.lang.Object
    public int hashCode() {
        SearchShopType type = getType();
        // Each null field contributes 43 and each step multiplies by 59; with every field null and
        // score 0, ((43+59)*59+43)*59 gives 357599, then *59+43 twice gives 1244804699.
        int hashCode = type == null ? 43 : type.hashCode();
        String name = getName();
        int hashCode2 = ((((hashCode + 59) * 59) + (name == null ? 43 : name.hashCode())) * 59) + getScore();
        Long id = getId();
        int hashCode3 = (hashCode2 * 59) + (id == null ? 43 : id.hashCode());
        List<BizArea> bizAreas = getBizAreas();
        return (hashCode3 * 59) + (bizAreas != null ? bizAreas.hashCode() : 43);
    }

    public SearchShop setBizAreas(List<BizArea> bizAreas) {
        this.bizAreas = bizAreas;
        return this;
    }

    public SearchShop setId(Long id) {
        this.id = id;
        return this;
    }

    public SearchShop setName(String name) {
        this.name = name;
        return this;
    }

    public SearchShop setScore(int score) {
        this.score = score;
        return this;
    }

    public SearchShop setType(SearchShopType searchShopType) {
        this.type = searchShopType;
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        return "SearchShop(type=" + getType() + ", name=" + getName() + ", score=" + getScore() + ", id=" + getId() + ", bizAreas=" + getBizAreas() + ")";
    }
}
