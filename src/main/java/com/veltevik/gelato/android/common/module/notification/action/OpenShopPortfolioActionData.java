/*
 * Carries the shop id that OpenShopPortfolioAction parses from notification action data through
 * GsonConvertor; equality, hashing and the text form use that id alone.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming the class or its id field.
 */
@Keep
public class OpenShopPortfolioActionData {

    private Long id;

    public Long getId() {
        return this.id;
    }

    public OpenShopPortfolioActionData setId(Long id) {
        this.id = id;
        return this;
    }

    public String toString() {
        return "OpenShopPortfolioActionData(id=" + this.getId() + ")";
    }

    /**
     * Same id, or null on both sides, means equal, as long as the other object's canEqual accepts
     * this one.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OpenShopPortfolioActionData)) return false;
        final OpenShopPortfolioActionData other = (OpenShopPortfolioActionData) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OpenShopPortfolioActionData;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Null id: 1*59+43 = 102; id 5: 59+5 = 64.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }
}
