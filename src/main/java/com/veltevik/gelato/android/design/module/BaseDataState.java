/*
 * Holds list rows in three sections, headers then items then footers, laid out in that order
 * across adapter positions. The position helpers map an adapter position to a section: positions
 * below the header count are headers, the next getItemCount positions are items, and the rest are
 * footers. CAROUSEL_ID and FOOTER_ID mark placeholder rows that the adapters show as full-width
 * rows. The setters swap in lists by reference and return this for chaining.
 */
package com.veltevik.gelato.android.design.module;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataState<T> {
    /**
     * Negative sentinel ids; the adapters cast them to int and use them as the carousel and footer
     * view types.
     */
    public static final Long CAROUSEL_ID = -999l;
    public static final Long FOOTER_ID = -888l;
    protected List<T> items = new ArrayList<>();
    protected List<T> headers = new ArrayList<>();
    protected List<T> footers = new ArrayList<>();

    /**
     * Hook for subclasses that seed their own default rows.
     */
    protected void initData() {}

    public void addFooter(T item) {
        footers.add(item);
    }

    /**
     * Keeps the passed list itself, so later addFooter calls add to the caller's list.
     */
    public BaseDataState<T> setFooters(List<T> footers) {
        this.footers = footers;
        return this;
    }

    public BaseDataState<T> setHeaders(List<T> headers) {
        this.headers = headers;
        return this;
    }

    public BaseDataState<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public int indexOfItem(T item){
        return items.indexOf(item);
    }

    public List<T> getHeaders() {
        return headers;
    }
    public int getItemCount(){
        return items.size();
    }

    public List<T> getItems(){
        return items;
    }

    /**
     * With one header, position 1 maps to item 0; header and footer positions fall outside the
     * item range and yield null.
     */
    public T getItemAt(int position) {
        // adapter positions start with the headers, so shift past them to reach the items
        return getItemOrNull(position - headers.size());
    }


    public void addHeader(T header){
        headers.add(header);
    }

    public int getFooterCount() {
        return footers.size();
    }

    public List<T> getFooters() {
        return footers;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /**
     * True only for a non-empty list whose last element equals item by equals().
     */
    public boolean isLastItem(T item) {
        if (items.size()-1 >= 0 && items.get(items.size()-1).equals(item)) {
            return true;
        } else {
            return false;
        }
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void addItems(List<T> newItems){
        if (newItems != null) items.addAll(newItems);
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Example with 1 header, 10 items and 1 footer: position 11 gives footerPosition 0, so true;
     * position 12 gives 1, so false.
     */
    public boolean isFooterPosition(int position) {
        int footerPosition = position - getItemCount() - getHeaderCount();
        return footerPosition >= 0 && footerPosition < footers.size();
    }

    /**
     * Only the upper bound is checked, so a negative position also counts as a header.
     */
    public boolean isHeaderPosition(int position) {
        return position < headers.size();
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Headers are kept, so a carousel placeholder survives this reset.
     */
    public void clearAll(){
        items.clear();
        footers.clear();
    }

    /**
     * Shifts every existing item index up by one.
     */
    public void prependItem(T item){
        items.add(0,item);
    }
    public void addItem(T item) {
        items.add(item);
    }
}
