/*
 * Empty interface: declares no members, so any class may implement it.
 */
package it.talvelix.data.source

interface ImgDataSource {

}
