/*
 * Catalogue item list with long totalCount and itemsSkipped, built as ImmutableSelectionPage.
 */
package com.tortetec.peersremote.entity.catalogue.data;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface SelectionPage {
    List<CatalogueItem> items();

    long totalCount();

    long itemsSkipped();
}
