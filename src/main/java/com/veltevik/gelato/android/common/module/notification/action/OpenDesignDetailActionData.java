/*
 * Holds the payload of a design detail notification, which is a single id. @Keep stops shrinking
 * tools from renaming or removing this class and its field, which the JSON mapping depends on.
 * equals and hashCode compare only the id.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import androidx.annotation.Keep;

@Keep
public class OpenDesignDetailActionData {
  private Long id;

  protected boolean canEqual(Object other) {
    return other instanceof OpenDesignDetailActionData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OpenDesignDetailActionData)) return false;
    final OpenDesignDetailActionData other = (OpenDesignDetailActionData)o;
    if (!other.canEqual(this)) return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    return true;
  }

  public Long getId() {
    return this.id;
  }

  @Override
  public int hashCode() {
    // A null id hashes to 1*59+43 = 102, and an id of 42 hashes to 59+42 = 101.
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    return result;
  }

  /**
   * Returns this so that calls can be chained.
   */
  public OpenDesignDetailActionData setId(Long id) {
    this.id = id;
    return this;
  }

  @Override
  public String toString() {
    return "OpenDesignDetailActionData(id=" + this.getId() + ")";
  }
}
