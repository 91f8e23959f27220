/*
 * Holds the payload of a keyword list notification, which is a single keyword string. @Keep keeps
 * the class and its field from being renamed or removed by shrinking, so the JSON keys still map
 * to it. Equality and hash depend only on the keyword.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import androidx.annotation.Keep;

@Keep
public class OpenDesignKeywordListActionData {
  private String keyword;

  protected boolean canEqual(Object other) {
    return other instanceof OpenDesignKeywordListActionData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OpenDesignKeywordListActionData)) return false;
    final OpenDesignKeywordListActionData other = (OpenDesignKeywordListActionData)o;
    if (!other.canEqual(this)) return false;
    final Object this$keyword = this.getKeyword();
    final Object other$keyword = other.getKeyword();
    if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword))
      return false;
    return true;
  }

  public String getKeyword() {
    return this.keyword;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $keyword = this.getKeyword();
    // A null keyword hashes to 102 (1*59+43). Otherwise the hash is 59 plus the string's hashCode,
    // and int overflow wraps around.
    result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
    return result;
  }

  /**
   * Returns this so that calls can be chained.
   */
  public OpenDesignKeywordListActionData setKeyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  @Override
  public String toString() {
    return "OpenDesignKeywordListActionData(keyword=" + this.getKeyword() + ")";
  }
}
