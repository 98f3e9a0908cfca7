/*
 * Fixes PageResult's element type to Customer with no added members.
 */
package com.valtefen.zztx.entity;

public class CustomerList extends PageResult<Customer> {
}
