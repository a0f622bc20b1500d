/*
 * Empty AlbumDataSource implementation with no fields or methods.
 */
package com.cyredex.smart.data.persistence.album;

public class LocalAlbumDataSource implements AlbumDataSource {
}
