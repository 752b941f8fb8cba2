/*
 * Empty marker interface that declares no endpoints.
 */
package com.mivatix.lib.base.data.remote.api

interface ApiServices
