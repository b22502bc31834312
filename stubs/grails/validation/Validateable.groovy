/*
 * Stand-in for the Grails framework's grails.validation.Validateable, which is not to be had
 * here. It holds only validate(), getErrors() and hasErrors(), and hands constraint evaluation
 * and checking on to grails-datastore-gorm-validation: the constraints closures of the class
 * and of what it extends or implements apply, and a property no constraint names is not nullable.
 */
package grails.validation

import grails.gorm.validation.ConstrainedProperty
import org.grails.datastore.gorm.validation.constraints.eval.DefaultConstraintEvaluator
import org.grails.datastore.mapping.validation.ValidationErrors
import org.springframework.validation.Errors

trait Validateable {
    private Errors errors

    Errors getErrors() {
        if (errors == null) {
            errors = new ValidationErrors(this)
        }
        errors
    }

    boolean hasErrors() {
        getErrors().hasErrors()
    }

    boolean validate() {
        errors = new ValidationErrors(this)
        Map<String, ConstrainedProperty> constrainedProperties = new DefaultConstraintEvaluator().evaluate(getClass(), false)
        for (ConstrainedProperty constrainedProperty : constrainedProperties.values()) {
            constrainedProperty.validate(this, getProperty(constrainedProperty.propertyName), errors)
        }
        !errors.hasErrors()
    }
}
