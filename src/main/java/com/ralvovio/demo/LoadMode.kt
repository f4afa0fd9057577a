/*
 * Kind of load passed to PlusDefaultRecyclerView.startLoad; only Get hides the status text there.
 */
package com.ralvovio.demo

enum class LoadMode { Get, Refresh }
