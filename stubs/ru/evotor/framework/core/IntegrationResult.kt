// Stand-in for the cash register's integration library (ru.evotor.framework): base of the results an integration activity returns.
package ru.evotor.framework.core

interface IntegrationResult
