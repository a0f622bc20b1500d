/*
 * Empty interface that declares no methods; LocalAlbumDataSource implements it.
 */
package com.cyredex.smart.data.persistence.album;

public interface AlbumDataSource {
}
