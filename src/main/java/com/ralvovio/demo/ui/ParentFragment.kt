/*
 * Defines an abstract Fragment subclass that adds no members, so only its subclasses can be
 * instantiated.
 */
package com.ralvovio.demo.ui

import androidx.fragment.app.Fragment

abstract class ParentFragment : Fragment()
